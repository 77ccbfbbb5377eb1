#!/usr/bin/env bash
# Android resources with Debian's aapt (v1): make library res aapt1-compatible, link app + library
# res against framework-res.apk (API 29), write R.java for the app and for every library package,
# and the binary resources apk that Robolectric reads (binary resources mode).
# Usage: android-res.sh <app basedir> <app package> <target dir> <dir of unpacked AARs>...
#   (each such dir holds one sub-folder per AAR, as tools/unpack-aars.sh makes them)
set -euo pipefail
app=$1; pkg=$2; target=$3; shift 3
tools=$(cd "$(dirname "$0")" && pwd)
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
aars=()
for root in "$@"; do for d in "$root"/*/; do aars+=("${d%/}"); done; done
libres=()
for d in "${aars[@]}"; do [ -d "$d/res" ] && libres+=("$d/res"); done
rm -rf "$target/res-compat" "$target/generated-sources/r" "$target/r-txt" "$target/aapt-manifest"
mkdir -p "$target/generated-sources/r" "$target/r-txt" "$target/aapt-manifest"
# public resources of the framework-res.apk that aapt links against (API 29 on Debian 12)
aapt dump resources "$fw" | grep -E 'spec resource 0x[0-9a-f]+ android:[a-z-]+/[A-Za-z0-9_.]+: flags=0x4' \
  | grep -oE 'android:[a-z-]+/[A-Za-z0-9_.]+' | sort -u > "$target/fw-public.txt"
# the app's res first (highest priority), then the libraries; 000-compat (stand-in attrs, ids) last
python3 "$tools/aapt1-compat.py" "$target/fw-public.txt" "$target/res-compat" "$app/src/main/res" "${libres[@]}"
sargs=()
for d in "$target"/res-compat/[0-9][0-9][0-9]-*/res; do [ "$d" = "$target/res-compat/000-compat/res" ] || sargs+=(-S "$d"); done
sargs+=(-S "$target/res-compat/000-compat/res")
assets=()
[ -d "$app/src/main/assets" ] && assets=(-A "$app/src/main/assets")
python3 "$tools/aapt1-compat.py" "$target/fw-public.txt" --manifest "$app/src/main/AndroidManifest.xml" "$target/aapt-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt-manifest/AndroidManifest.xml" "${sargs[@]}" "${assets[@]}" \
  -I "$fw" -J "$target/generated-sources/r" --output-text-symbols "$target/r-txt" \
  -F "$target/resources.ap_"
# R.navigation.* as aliases of R.xml.* (aapt1 has no navigation resource type)
rjava="$target/generated-sources/r/${pkg//.//}/R.java"
if [ -s "$target/res-compat/navigation.txt" ]; then
  { echo "    public static final class navigation {"
    while read -r n; do echo "        public static final int $n = xml.$n;"; done < "$target/res-compat/navigation.txt"
    echo "    }"
    echo "}"; } > "$target/r-navigation.txt"
  sed -i '$ d' "$rjava" && cat "$target/r-navigation.txt" >> "$rjava"
fi
python3 "$tools/gen-lib-r.py" "$target/r-txt/R.txt" "$pkg" "$target/generated-sources/r" "${aars[@]}"
# BuildConfig, as AGP writes it, from the manifest's version
vc=$(grep -oP 'android:versionCode="\K[0-9]+' "$app/src/main/AndroidManifest.xml")
vn=$(grep -oP 'android:versionName="\K[^"]+' "$app/src/main/AndroidManifest.xml")
cat > "$target/generated-sources/r/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("${BUILD_DEBUG:-false}");
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "${BUILD_TYPE:-release}";
  public static final int VERSION_CODE = $vc;
  public static final String VERSION_NAME = "$vn";
}
JAVA
