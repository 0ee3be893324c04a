/*
 * Replacement for the key helper of the ledger client library the app was built against, which no
 * registry serves. Written from the app's callers; the keys are those of Ed25519Sha3.
 */
package jp.co.drarovia.iroha.java;

import java.security.KeyPair;

import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;
import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;
import org.spongycastle.util.encoders.Hex;

public final class Utils {

    private Utils() {
    }

    /** The key pair from the hex of its raw 32-byte public key and private key (seed). */
    public static KeyPair parseHexKeypair(String hexPublicKey, String hexPrivateKey) {
        return new KeyPair(
                new EdDSAPublicKey(new EdDSAPublicKeySpec(Hex.decode(hexPublicKey), Ed25519Sha3.SPEC)),
                new EdDSAPrivateKey(new EdDSAPrivateKeySpec(Hex.decode(hexPrivateKey), Ed25519Sha3.SPEC)));
    }
}
