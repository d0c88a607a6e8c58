// Stand-in for the ads SDK's data source of signature digests (R8 name).
package c4;

import java.io.IOException;
import java.security.MessageDigest;

public interface o2_2 {
    void m(MessageDigest[] digests, long offset, int size) throws IOException;

    long zza();
}
