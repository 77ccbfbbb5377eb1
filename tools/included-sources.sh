#!/usr/bin/env bash
# Usage: included-sources.sh <source root> <left-out list> <out dir>
# Links every source file under <source root> into <out dir>, except the paths (relative to the
# source root, one a line, '#' comments; a path ending in '/' leaves out a whole folder) that the
# left-out list names: the parts of the first commit that do not compile yet (README.md says why).
set -euo pipefail
src=$(cd "$1" && pwd); list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort > "$out.all"
grep -v '^\s*\(#\|$\)' "$list" | sed 's/\s*#.*//' > "$out.left" || true
python3 - "$out.all" "$out.left" "$src" "$out" <<'PY'
import os, sys
files = open(sys.argv[1]).read().split()
left = [l.strip() for l in open(sys.argv[2]) if l.strip()]
src, out = sys.argv[3], sys.argv[4]
for f in files:
    if any(f == l or (l.endswith('/') and f.startswith(l)) for l in left):
        continue
    dest = os.path.join(out, f)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.symlink(os.path.join(src, f), dest)
PY
