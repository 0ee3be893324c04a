/*
 * Replacement for the Ed25519 signer with SHA3-512 as its hash, which the app was built against
 * and which no registry serves. Written from the app's callers: net.i2p.crypto:eddsa does the work,
 * with SHA3-512 (Java 17) in place of SHA-512.
 */
package jp.co.drarovia.crypto.ed25519;

import java.security.GeneralSecurityException;
import java.security.KeyPair;

import net.i2p.crypto.eddsa.EdDSAEngine;
import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

public class Ed25519Sha3 {

    /** The Ed25519 curve and base point, hashed with SHA3-512. */
    public static final EdDSAParameterSpec SPEC;

    static {
        EdDSANamedCurveSpec ed25519 = EdDSANamedCurveTable.getByName(EdDSANamedCurveTable.ED_25519);
        SPEC = new EdDSAParameterSpec(ed25519.getCurve(), "SHA3-512", ed25519.getScalarOps(), ed25519.getB());
    }

    /** The key pair whose 32-byte private key is the seed. */
    public KeyPair generateKeypair(byte[] seed) {
        EdDSAPrivateKeySpec privateKeySpec = new EdDSAPrivateKeySpec(seed, SPEC);
        return new KeyPair(new EdDSAPublicKey(new EdDSAPublicKeySpec(privateKeySpec.getA(), SPEC)),
                new EdDSAPrivateKey(privateKeySpec));
    }

    /** The 64-byte signature of data. */
    public byte[] rawSign(byte[] data, KeyPair keyPair) {
        try {
            EdDSAEngine engine = new EdDSAEngine();
            engine.initSign(keyPair.getPrivate());
            return engine.signOneShot(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
