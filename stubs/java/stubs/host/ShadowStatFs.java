package stubs.host;

import android.os.StatFs;
import android.system.StructStatVfs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Stand-in for the device's storage (this host has no statvfs for the app): a Robolectric shadow, registered in
 * robolectric.properties, under which a StatFs tells the blocks of the host's file system that holds the path, as a
 * device tells its own (Robolectric's own StatFs reports no space, and Aria then refuses every download).
 */
@Implements(StatFs.class)
public class ShadowStatFs {
    private static final long BLOCK = 4096;

    @Implementation
    protected static StructStatVfs doStat(String path) {
        File file = new File(path);
        return new StructStatVfs(BLOCK, BLOCK, file.getTotalSpace() / BLOCK, file.getFreeSpace() / BLOCK,
                file.getUsableSpace() / BLOCK, 0, 0, 0, 0, 0, 255);
    }
}
