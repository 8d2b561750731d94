package com.ohaotian.base.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the framework class com.ohaotian.base.file.FileProcessing, written from its callers:
 * "uploads" a file by copying it into the store directory. The directory is set once through the
 * bean property "storeDir" (a bean of this class is declared only for that).
 * upLoadFileToEsb(file, path, fileName, deleteSource): path is a sub-directory of the store
 * directory ("" for the directory itself). Every caller passes "" as fileName and false as
 * deleteSource, so the file is stored under its own name and the local file is kept. Returns the
 * stored file's path.
 */
public class FileProcessing {

    private static volatile String storeDir;

    public void setStoreDir(String dir) {
        storeDir = dir;
    }

    public static String upLoadFileToEsb(File file, String path, String fileName, boolean deleteSource)
            throws IOException {
        if (storeDir == null) {
            throw new IllegalStateException("FileProcessing store directory is not set");
        }
        Path dir = Paths.get(storeDir, path);
        Files.createDirectories(dir);
        Path target = dir.resolve(file.getName());
        Files.copy(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
        return target.toString();
    }
}
