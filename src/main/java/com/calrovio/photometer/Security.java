/*
 * Gates a purchase on an RSA signature. verifyPurchase screens out empty inputs, generatePublicKey
 * turns the base64 X.509 key into a PublicKey, and verify checks the signature over the data's
 * bytes. A malformed key surfaces as an IOException, while a bad signature just yields false.
 */
package com.calrovio.photometer;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed by the store with the app's public key. Without a key,
 * data or signature nothing verifies.
 */
public final class Security {
    /** The app's base64 RSA public key from the store console; none is kept in this tree. */
    static final String BASE64_PUBLIC_KEY = "";

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a missing value
        // returns false before anything is decoded.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE64_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            return false;
        }
        return verify(generatePublicKey(BASE64_PUBLIC_KEY), signedData, signature);
    }

    static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure; bad base64
            // makes Base64.decode throw IllegalArgumentException, caught below with the key spec
            // errors.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA key factories are a required platform algorithm, so their absence is treated as
            // unrecoverable rather than as bad input.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    static boolean verify(PublicKey publicKey, String signedData, String signature) {
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // getBytes uses the default charset, UTF-8 on Android; these bytes must match exactly
            // what was signed.
            signatureAlgorithm.update(signedData.getBytes());
            return signatureAlgorithm.verify(signatureBytes);
        } catch (IllegalArgumentException | NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // Undecodable base64, an unusable key or a malformed signature all count as a failed
            // check, not an error.
            return false;
        }
    }
}
