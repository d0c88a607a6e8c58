// Stand-in for the ads SDK's data source of signature digests.
package adsdk;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    void m(MessageDigest[] digests, long offset, int size) throws IOException;

    long zza();
}
