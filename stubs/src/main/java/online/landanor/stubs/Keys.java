// Local chain stub: secp256k1 keys as EOSIO uses them — private key text (PVT_K1_/WIF), public keys,
// canonical SIG_K1 signing and public-key recovery from a signature, and the transaction signing digest.
package online.landanor.stubs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import online.landanor.stubs.abieos.KeyText;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9IntegerConverter;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;

public final class Keys {
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256k1");
    private static final ECDomainParameters DOMAIN =
        new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());
    private static final SecureRandom RANDOM = new SecureRandom();

    private Keys() {}

    public static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (byte[] p : parts) md.update(p);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new random private key in PVT_K1_ form. */
    public static String newPrivateKey() {
        BigInteger d;
        do { d = new BigInteger(256, RANDOM); } while (d.signum() == 0 || d.compareTo(DOMAIN.getN()) >= 0);
        byte[] k = to32(d);
        byte[] chk = KeyText.ripemd160(k, "K1".getBytes(StandardCharsets.US_ASCII));
        byte[] all = Arrays.copyOf(k, 36);
        System.arraycopy(chk, 0, all, 32, 4);
        return "PVT_K1_" + KeyText.base58(all);
    }

    /** The legacy WIF text (51 characters, "5...") of a private key: the form the app's key field takes. */
    public static String wif(String privateKey) {
        byte[] v = new byte[33];
        v[0] = (byte) 0x80;
        System.arraycopy(to32(privateScalar(privateKey)), 0, v, 1, 32);
        byte[] all = Arrays.copyOf(v, 37);
        System.arraycopy(sha256(sha256(v)), 0, all, 33, 4);
        return KeyText.base58(all);
    }

    static BigInteger privateScalar(String text) {
        if (text.startsWith("PVT_K1_")) return new BigInteger(1, Arrays.copyOf(KeyText.unbase58(text.substring(7)), 32));
        byte[] wif = KeyText.unbase58(text);
        byte[] chk = sha256(sha256(Arrays.copyOf(wif, 33)));
        for (int i = 0; i < 4; i++) if (chk[i] != wif[33 + i]) throw new IllegalArgumentException("bad private key checksum");
        return new BigInteger(1, Arrays.copyOfRange(wif, 1, 33));
    }

    /** Public key (PUB_K1_ form) of a private key. */
    public static String publicKey(String privateKey) {
        byte[] c = DOMAIN.getG().multiply(privateScalar(privateKey)).normalize().getEncoded(true);
        byte[] bin = new byte[34];
        System.arraycopy(c, 0, bin, 1, 33);
        return KeyText.publicKeyText(bin);
    }

    /** The digest a transaction signature covers: sha256(chain id ‖ packed trx ‖ context-free data hash). */
    public static byte[] signingDigest(String chainIdHex, byte[] packedTrx, byte[] packedCfd) {
        byte[] cfd = packedCfd == null || packedCfd.length == 0 ? new byte[32] : sha256(packedCfd);
        return sha256(hexBytes(chainIdHex), packedTrx, cfd);
    }

    /** Canonical SIG_K1 signature of a 32-byte digest. */
    public static String sign(String privateKey, byte[] digest) {
        BigInteger d = privateScalar(privateKey);
        byte[] pub = DOMAIN.getG().multiply(d).normalize().getEncoded(true);
        BigInteger halfN = DOMAIN.getN().shiftRight(1);
        for (int nonce = 0; ; nonce++) {
            ECDSASigner signer = new ECDSASigner(new Nonce(nonce));
            signer.init(true, new ECPrivateKeyParameters(d, DOMAIN));
            BigInteger[] rs = signer.generateSignature(digest);
            BigInteger r = rs[0], s = rs[1];
            if (s.compareTo(halfN) > 0) s = DOMAIN.getN().subtract(s);
            byte[] rb = to32(r), sb = to32(s);
            if (!canonical(rb) || !canonical(sb)) continue;
            for (int recId = 0; recId < 4; recId++) {
                ECPoint q = recover(recId, r, s, digest);
                if (q != null && Arrays.equals(q.getEncoded(true), pub)) {
                    byte[] bin = new byte[66];
                    bin[1] = (byte) (recId + 27 + 4);
                    System.arraycopy(rb, 0, bin, 2, 32);
                    System.arraycopy(sb, 0, bin, 34, 32);
                    return KeyText.signatureText(bin);
                }
            }
        }
    }

    private static boolean canonical(byte[] b) {
        return (b[0] & 0x80) == 0 && !(b[0] == 0 && (b[1] & 0x80) == 0);
    }

    /** The PUB_K1_ key that made a SIG_K1 signature over the digest, or null. */
    public static String recover(String signature, byte[] digest) {
        byte[] bin = KeyText.signatureBin(signature);
        if (bin[0] != 0) return null;
        int recId = ((bin[1] & 0xff) - 27) & 3;
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(bin, 2, 34));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(bin, 34, 66));
        ECPoint q = recover(recId, r, s, digest);
        if (q == null) return null;
        byte[] out = new byte[34];
        System.arraycopy(q.getEncoded(true), 0, out, 1, 33);
        return KeyText.publicKeyText(out);
    }

    private static ECPoint recover(int recId, BigInteger r, BigInteger s, byte[] digest) {
        BigInteger n = DOMAIN.getN();
        if (r.signum() <= 0 || s.signum() <= 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) return null;
        BigInteger x = r.add(BigInteger.valueOf(recId / 2).multiply(n));
        if (x.compareTo(CURVE.getCurve().getField().getCharacteristic()) >= 0) return null;
        X9IntegerConverter conv = new X9IntegerConverter();
        byte[] enc = conv.integerToBytes(x, 1 + conv.getByteLength(CURVE.getCurve()));
        enc[0] = (byte) ((recId & 1) == 1 ? 3 : 2);
        ECPoint big = CURVE.getCurve().decodePoint(enc);
        if (!big.multiply(n).isInfinity()) return null;
        BigInteger e = new BigInteger(1, digest);
        BigInteger rInv = r.modInverse(n);
        BigInteger a = BigInteger.ZERO.subtract(e).mod(n).multiply(rInv).mod(n);
        BigInteger b = s.multiply(rInv).mod(n);
        ECPoint q = ECAlgorithms.sumOfTwoMultiplies(DOMAIN.getG(), a, big, b).normalize();
        return q.isInfinity() ? null : q;
    }

    private static byte[] to32(BigInteger v) {
        byte[] raw = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }

    static byte[] hexBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** RFC 6979 nonces; a retry for a canonical signature derives its nonce from the digest and a counter. */
    private static final class Nonce implements DSAKCalculator {
        private final int counter;
        private final HMacDSAKCalculator k = new HMacDSAKCalculator(new SHA256Digest());

        Nonce(int counter) { this.counter = counter; }

        @Override public boolean isDeterministic() { return true; }

        @Override public void init(BigInteger n, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override public void init(BigInteger n, BigInteger d, byte[] message) {
            k.init(n, d, counter == 0 ? message : sha256(message, BigInteger.valueOf(counter).toByteArray()));
        }

        @Override public BigInteger nextK() { return k.nextK(); }
    }
}
