// Stand-in part of the JVM ABI codec (replaces native abieos): text forms of EOSIO keys and signatures
// (legacy EOS…, PUB_K1_/PUB_R1_, SIG_K1_), base58 with RIPEMD-160 checksums.
package online.landanor.stubs.abieos;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;

public final class KeyText {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger B58 = BigInteger.valueOf(58);

    private KeyText() {}

    public static String base58(byte[] data) {
        BigInteger n = new BigInteger(1, data);
        StringBuilder sb = new StringBuilder();
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(B58);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) sb.append('1');
        return sb.reverse().toString();
    }

    public static byte[] unbase58(String s) {
        BigInteger n = BigInteger.ZERO;
        for (char c : s.toCharArray()) {
            int d = ALPHABET.indexOf(c);
            if (d < 0) throw new IllegalArgumentException("invalid base58 character");
            n = n.multiply(B58).add(BigInteger.valueOf(d));
        }
        byte[] raw = n.toByteArray();
        if (raw.length > 1 && raw[0] == 0) raw = Arrays.copyOfRange(raw, 1, raw.length);
        int zeros = 0;
        while (zeros < s.length() && s.charAt(zeros) == '1') zeros++;
        byte[] out = new byte[zeros + (n.signum() == 0 ? 0 : raw.length)];
        System.arraycopy(raw, 0, out, zeros, out.length - zeros);
        return out;
    }

    public static byte[] ripemd160(byte[]... parts) {
        RIPEMD160Digest d = new RIPEMD160Digest();
        for (byte[] p : parts) d.update(p, 0, p.length);
        byte[] out = new byte[20];
        d.doFinal(out, 0);
        return out;
    }

    private static String withSuffix(String prefix, byte[] data, String suffix) {
        byte[] chk = ripemd160(data, suffix.getBytes(StandardCharsets.US_ASCII));
        byte[] all = Arrays.copyOf(data, data.length + 4);
        System.arraycopy(chk, 0, all, data.length, 4);
        return prefix + base58(all);
    }

    private static byte[] checked(String b58, int len, String suffix) {
        byte[] all = unbase58(b58);
        if (all.length != len + 4) throw new IllegalArgumentException("bad key length");
        byte[] data = Arrays.copyOf(all, len);
        byte[] chk = suffix == null ? ripemd160(data) : ripemd160(data, suffix.getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 4; i++) if (chk[i] != all[len + i]) throw new IllegalArgumentException("bad key checksum");
        return data;
    }

    /** Key text to abieos binary: one type byte (0 = K1, 1 = R1) then the 33-byte compressed key. */
    public static byte[] publicKeyBin(String text) {
        int type;
        byte[] key;
        if (text.startsWith("PUB_K1_")) { type = 0; key = checked(text.substring(7), 33, "K1"); }
        else if (text.startsWith("PUB_R1_")) { type = 1; key = checked(text.substring(7), 33, "R1"); }
        else if (text.startsWith("EOS")) { type = 0; key = checked(text.substring(3), 33, null); }
        else throw new IllegalArgumentException("unrecognized public key format");
        byte[] out = new byte[34];
        out[0] = (byte) type;
        System.arraycopy(key, 0, out, 1, 33);
        return out;
    }

    public static String publicKeyText(byte[] bin) {
        byte[] key = Arrays.copyOfRange(bin, 1, 34);
        // Any type byte other than 0 is written as R1, and a non-empty bin shorter than 34 bytes
        // is padded with zeros rather than rejected; abieos also has a WA key type, which it
        // writes as PUB_WA_, and it fails on short input.
        return bin[0] == 0 ? withSuffix("PUB_K1_", key, "K1") : withSuffix("PUB_R1_", key, "R1");
    }

    public static String legacyPublicKey(byte[] compressed33) {
        byte[] chk = ripemd160(compressed33);
        byte[] all = Arrays.copyOf(compressed33, 37);
        System.arraycopy(chk, 0, all, 33, 4);
        return "EOS" + base58(all);
    }

    /** Any accepted text form to the legacy EOS… form (the form a node's get_account shows). */
    public static String toLegacy(String text) {
        return legacyPublicKey(Arrays.copyOfRange(publicKeyBin(text), 1, 34));
    }

    public static byte[] signatureBin(String text) {
        int type;
        if (text.startsWith("SIG_K1_")) type = 0;
        else if (text.startsWith("SIG_R1_")) type = 1;
        else throw new IllegalArgumentException("unrecognized signature format");
        byte[] sig = checked(text.substring(7), 65, type == 0 ? "K1" : "R1");
        byte[] out = new byte[66];
        out[0] = (byte) type;
        System.arraycopy(sig, 0, out, 1, 65);
        return out;
    }

    public static String signatureText(byte[] bin) {
        // As with keys, any type byte but 0 gives SIG_R1_ and a short bin is padded with zeros,
        // while abieos writes WA signatures as SIG_WA_.
        byte[] sig = Arrays.copyOfRange(bin, 1, 66);
        return bin[0] == 0 ? withSuffix("SIG_K1_", sig, "K1") : withSuffix("SIG_R1_", sig, "R1");
    }
}
