/*
 * Captures an app package's identity for comparison: its name, its version name, a trust flag
 * supplied by the caller, and a set of SHA-512 digests of its signing certificates. equals and
 * hashCode both use all four values. Neither depends on the order of the signatures.
 */
package customtabs;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import hashing.HashUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public final class AppSignatureInfo {
    public final Boolean trusted;
    public final String packageName;
    public final Set<String> signatureHashes;
    public final String versionName;

    public AppSignatureInfo(PackageInfo packageInfo, boolean trustedStatus) throws NoSuchAlgorithmException {
        Signature[] signatures = packageInfo.signatures;
        Set<String> hashes = new HashSet<>();

        // packageInfo.signatures must be non-null. An empty array yields an empty set, and
        // identical certificates collapse to one entry.
        for (Signature signature : signatures) {
            String hash;
            try {
                // Each 64-byte digest becomes URL-safe Base64 on one line. 64 bytes is 21 full
                // 3-byte groups plus 1 byte, which gives 88 characters ending in "==".
                hash = Base64.encodeToString(
                        MessageDigest.getInstance("SHA-512").digest(signature.toByteArray()),
                        Base64.URL_SAFE | Base64.NO_WRAP
                );
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("Platform does not supportSHA-512 hashing");
            }
            hashes.add(hash);
        }
        this.packageName = packageInfo.packageName;
        this.signatureHashes = hashes;
        this.versionName = packageInfo.versionName;
        this.trusted = trustedStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof AppSignatureInfo)) {
            return false;
        }
        AppSignatureInfo signatureObj = (AppSignatureInfo) o;
        // Set equality ignores iteration order, which matches the order-free sum in hashCode.
        return packageName.equals(signatureObj.packageName) &&
                versionName.equals(signatureObj.versionName) &&
                trusted == signatureObj.trusted &&
                signatureHashes.equals(signatureObj.signatureHashes);
    }

    @Override
    public final int hashCode() {
        // The package, version and trust flag are folded in with the multiplier 92821.
        int r = packageName.hashCode() * 92821;
        r = HashUtils.combine(versionName, r, 92821);
        r = (trusted.booleanValue() ? 1 : 0) + r;
        // Digest hashes are summed, so the result does not depend on the set's iteration order.
        for (final String hash : signatureHashes) {
            r = r + hash.hashCode();
        }
        return r;
    }

    // Not meant to be called.
    public AppSignatureInfo() {
        throw null;
    }
}
