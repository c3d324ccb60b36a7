/*
 * Extracts every entry of the zip at zipPath + fileName into dir, or into zipPath when dir is null
 * or empty, refusing entries whose path leaves that directory. unzip returns true after the last
 * entry and false on any IOException, and files written before a failure stay on disk.
 */
package com.galmeto.kkcommon.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Paths are joined by plain concatenation, so zipPath and dir need a trailing separator: dir
     * "/a/b" with entry "c.png" gives "/a/bc.png".
     */
    public static boolean unzip(String zipPath, String dir, String fileName){
        try (FileInputStream inputStream = new FileInputStream(zipPath + fileName);
             ZipInputStream zin = new ZipInputStream(new BufferedInputStream(inputStream))) {
            ZipEntry entry;
            String name;
            byte data[] = new byte[1024];
            int readBytes;
            while ((entry = zin.getNextEntry()) != null) {
                name = entry.getName();
                // 创建指定目录
                if (null != dir && !dir.isEmpty()) {
                    File toFile = new File(dir);
                    if (!toFile.exists()) {
                        toFile.mkdirs();
                    }
                }
                if (entry.isDirectory()) {
                    // create directory
                    File f = resolveEntry(null == dir || dir.isEmpty() ? zipPath : dir, name);
                    f.mkdirs();
                } else {
                    // save file
                    File outFile = resolveEntry(null == dir || dir.isEmpty() ? zipPath : dir, name);
                    File parent = outFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // Each entry is copied in 1024-byte chunks until the zip stream returns -1 at
                    // the end of that entry.
                    try (FileOutputStream out = new FileOutputStream(outFile)) {
                        while ((readBytes = zin.read(data)) != -1) {
                            out.write(data, 0, readBytes);
                        }
                        out.close();
                    }
                    zin.closeEntry();
                }
            }
            zin.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static File resolveEntry(String base, String name) throws IOException {
        File target = new File(base + name);
        // The parent of base + "x" is base itself when base ends in a separator, so basePath is
        // the extraction directory in canonical form.
        File baseDir = new File(base + "x").getAbsoluteFile().getParentFile();
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Canonical paths resolve "..": with base "/data/res/", entry "../etc/f" resolves to
        // /data/etc/f, which lacks the "/data/res/" prefix, so this throws and unzip returns
        // false.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
        return target;
    }
}
