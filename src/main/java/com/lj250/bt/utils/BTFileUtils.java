/*
 * Static file helpers built on java.io.File and Android storage APIs: existence and type checks,
 * directory creation and deletion, byte and text writes, app-private file access, size formatting
 * and path splitting. Parameters named relativePath are appended straight onto the external
 * storage root, so they need a leading separator, while the other helpers take whatever path they
 * receive. Most failures come back as a boolean, an enum, a numeric code or an empty string after
 * the stack trace is printed, rather than as a thrown exception; the size helpers differ in unit
 * and format.
 */
package com.lj250.bt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BTFileUtils {
    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String fullName) {
        File file = new File(fullName);
        return file.exists();
    }

    /**
     * 判断外部文件是否存在
     */
    public static boolean existsInExternalStorage(String relativePath) {
        // The relative path is concatenated without a separator: "/data" resolves to <root>/data,
        // while "data" would resolve to <root>data. A null argument throws at the equals call.
        if (!relativePath.equals("")) {
            File SDCardDir = Environment.getExternalStorageDirectory();
            File file = new File(SDCardDir.toString() + relativePath);
            return file.exists();
        } else {
            return false;
        }
    }

    /**
     * 判断外部存储是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建外部目录
     */
    public static boolean createExternalDirectory(String relativePath) {
        if (!relativePath.equals("")) {
            File SDCardDir = Environment.getExternalStorageDirectory();
            File file = new File(SDCardDir.toString() + relativePath);
            // Returns true once the path is non-empty, whatever mkdir reports; mkdir creates only
            // the last level, so the parent must already exist.
            file.mkdir();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除一个文件
     */
    public static boolean deleteExternalFile(String fullName) {
        SecurityManager checker = new SecurityManager();
        if (StringUtils.isNotEmpty(fullName)) {
            File SDCardDir = Environment.getExternalStorageDirectory();
            // fullName is treated as relative to the external root, like relativePath above;
            // directories and missing paths give false.
            File file = new File(SDCardDir.toString() + fullName);
            checker.checkDelete(file.toString());
            if (file.isFile()) {
                try {
                    return file.delete();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 删除一个目录，并且删除目录下的文件
     */
    public static boolean deleteDirectory(String relativePath) {
        SecurityManager checker = new SecurityManager();

        if (!relativePath.equals("")) {
            File SDCardDir = Environment.getExternalStorageDirectory();
            File file = new File(SDCardDir.toString() + relativePath);
            checker.checkDelete(file.toString());
            // Only entries listed directly inside the directory are deleted here; the final
            // directory delete succeeds only if that left it empty.
            if (file.isDirectory()) {
                String[] listFile = file.list();
                try {
                    for (int i = 0; i < listFile.length; i++) {
                        File delFile = new File(file.toString() + "/"
                                + listFile[i].toString());
                        delFile.delete();
                    }
                    file.delete();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 写入文件
     */
    public static boolean writeBytesToExternalFile(byte[] content,
                                                   String path, String name) {
        FileOutputStream stream = null;
        String SDCardPath = "";
        String targetPath = "";
        // 判断SDCard是否已挂载
        String storageState = Environment.getExternalStorageState();
        // When storage is not mounted the target path stays empty, so the file is created at name
        // resolved against the process working directory.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            SDCardPath = Environment.getExternalStorageDirectory() + File.separator;
            targetPath = SDCardPath + path + File.separator;
        } else {// 如果SDCard不存在或无法使用，则使用空路径
            targetPath = "";
        }
        File targetFile = new File(targetPath);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        File fileName = new File(targetPath + name);
        try {
            stream = new FileOutputStream(fileName);
            // Opening the stream truncates any existing file, so content replaces it rather than
            // being appended.
            stream.write(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除文件，是文件时返回 true
     */
    public static boolean deleteFile(String path) {
        SecurityManager checker = new SecurityManager();
        File file = new File(path);
        checker.checkDelete(path);
        // The result reports only that the path was a regular file; the outcome of delete itself
        // is not returned.
        if (file.isFile()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * 获得文件占的空间
     */
    public static long getFileLength(String path) {
        File file = new File(path);
        // Missing paths give 0, the same as an empty file.
        return file.exists() ? file.length() : 0;
    }

    /**
     * 获得文件大小的单位（K,M）
     */
    public static String formatSize(long size) {
        // Zero and negative sizes give the string "0" without a unit.
        if (size <= 0) {
            return "0";
        }
        NumberFormat numberFormat = new DecimalFormat("##.##");
        // Example: 1536 bytes gives 1.5, so "1.5K"; 3145728 bytes reaches 3072 KB, which is
        // divided again to "3M". The pattern drops trailing zeros and keeps at most two decimals.
        float result = (float) size / (float) 1024;
        if (result >= 1024) {
            return numberFormat.format(result / 1024) + "M";
        } else {
            return numberFormat.format(result) + "K";
        }
    }

    /**
     * 递归删除文件夹
     */
    public static boolean deleteRecursively(String path) {
        // An empty path or one that does not exist counts as already deleted and yields true.
        if (StringUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }

        if (file.isFile()) {
            return file.delete();
        }

        if (!file.isDirectory()) {
            return false;
        }

        // 遍历文件夹中的所有文件
        for (File tmp : file.listFiles()) {
            if (tmp.isFile()) {
                tmp.delete();
            } else if (tmp.isDirectory()) {
                deleteRecursively(tmp.getAbsolutePath());
            }
        }

        // 删除文件夹自己
        return file.delete();
    }

    /**
     * 创建多级文件夹
     */
    public static boolean createParentDirectories(String childPath) {
        String parentPath = getParentPath(childPath);
        // A path with no separator has an empty parent and yields false; an existing directory
        // yields true without calling mkdirs.
        if (StringUtils.isBlank(parentPath)) {
            return false;
        }
        File parentFile = new File(parentPath);
        if (parentFile.exists() && parentFile.isDirectory()) {
            return true;
        }
        return parentFile.mkdirs();
    }

    /**
     * 获取父文件夹目录
     */
    public static String getParentPath(String currentPath) {
        if (StringUtils.isBlank(currentPath)) {
            return currentPath;
        }
        int index = currentPath.lastIndexOf(File.separator);
        // Example: "/a/b/c.txt" gives "/a/b" and "c.txt" gives ""; a blank input is returned
        // unchanged.
        return (index == -1) ? "" : currentPath.substring(0, index);
    }

    /**
     * 得到SDcard上可用的空间大小（KB），SD卡未挂载返回-1
     */
    public static long getExternalAvailableSize() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            long availableSize = 0;
            try {
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                // Available blocks times block size, divided down to KB: 1000 blocks of 4096 bytes
                // give 4000. If StatFs throws, the result stays 0, so 0 can mean either no space
                // or a failed query.
                availableSize = availCount * blockSize / 1024;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return availableSize;
        } else {
            return -1;
        }
    }

    /**
     * /mnt/sdcard/framework/images/1.jpg => 1.jpg
     */
    public static String getFileNameFromPath(String fileName) {
        // Without a separator lastIndexOf returns -1, so the whole string is returned.
        return fileName.substring(fileName.lastIndexOf(File.separator) + 1,
                fileName.length());
    }

    /**
     * 获取根目录路径
     */
    public static String getExternalRootPath() {
        String rootPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        return rootPath + File.separator;
    }

    /**
     * 重命名文件
     */
    public static boolean renameFile(String fullName, String toName) {
        File fullname = new File(fullName);
        File toNameFile = new File(toName);
        // Delegates to File.renameTo, which returns false instead of throwing when the rename
        // cannot be done.
        return fullname.renameTo(toNameFile);
    }

    /**
     * 判断是不是真实存在的文件，而不是目录
     */
    public static boolean isFilePath(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * 判断是不是真实存在的目录，而不是文件
     */
    public static boolean isDirectoryPath(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * EXITS means the path already exists, whether as a file or as a directory.
     */
    public enum PathStatus {
        SUCCESS, EXITS, ERROR
    }

    public static PathStatus createDirectory(String folderPath) {
        File f = new File(folderPath);
        if (f.exists()) {
            return PathStatus.EXITS;
        }
        // mkdir creates only the last path element, so a missing parent yields ERROR.
        if (f.mkdir()) {
            return PathStatus.SUCCESS;
        } else {
            return PathStatus.ERROR;
        }
    }

    /**
     * 私有的方式创建一个文件
     */
    public static void writePrivateFile(Context context, String fileName, String content) {
        try {
            if (content == null)
                content = "";
            // MODE_PRIVATE replaces any existing content; null content writes an empty file, and
            // the bytes use the platform default charset. Any failure is printed and swallowed.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readPrivateFile(Context context, String fileName) {
        try {
            FileInputStream fis = context.openFileInput(fileName);
            // Returns "" only when the file cannot be opened; a read failure inside
            // readStreamToString yields null instead.
            return readStreamToString(fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 删除文件，如果删除成功则返回0，其他的返回对于的错误码
     */
    //  0 成功 | 1 不可写 | 2 存在子文件 | 3 删除失败
    public static int deleteFileCode(String sPath) {
        File file = new File(sPath);
        // Checked in order: not writable gives 1, a directory with entries gives 2, a successful
        // delete gives 0, anything else 3. A missing path is not writable, so it gives 1.
        if (!file.canWrite()) {
            return 1;
        } else {
            if (file.list() != null && file.list().length > 0) {
                return 2;
            } else if (file.delete()) {
                return 0;
            }
        }
        return 3;
    }

    public static String formatFileSize(long fileS) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
        String fileSizeString = "";

        // Thresholds are powers of 1024, and the "#.00" pattern always prints two decimals: 1500
        // gives "1.46KB" and 500 gives "500.00B".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }

        return fileSizeString;

    }

    /**
     * Returns the number of files and directories recursively with the given
     * {@code directory}.
     */

    public long countFilesRecursive(File directory) {
        // Counts every entry at each level, directories included, then adds the entries below each
        // directory: a folder holding two files and one subfolder with three files gives 6.
        File[] list = directory.listFiles();
        long count = list.length;
        for (File file : list) {
            if (file.isDirectory()) {
                count += countFilesRecursive(file);
            }
        }
        return count;
    }

    public static List<String> listSubDirectories(String parentPath) {
        List<String> path = new ArrayList<>();
        SecurityManager checker = new SecurityManager();
        File file = new File(parentPath);
        checker.checkRead(parentPath);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // Only direct children are listed; deeper directories are not visited.
            for (File f : listFiles) {
                if (f.isDirectory()) {
                    path.add(f.getAbsolutePath());
                }
            }
        }
        return path;
    }

    public static File getCourseFile(@NonNull Context context, String courseId) {
        if (!isDirectoryPath("PathManager.getInstance().getRootDir() + courseId")) {
            ensureParentDirectory("PathManager.getInstance().getRootDir() + courseId");
        }
        return new File("PathManager.getInstance().getRootDir() + courseId");
    }

    public static boolean ensureParentDirectory(String toFile) {
        return createParentDirectories(toFile);
    }

    public static long getDirectorySize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        // Directory entries add their own File.length as well as, through recursion, the sizes of
        // everything beneath them.
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirectorySize(file); // 如果遇到目录则通过递归调用继续统计
            }
        }
        return dirSize;
    }

    public static String getFileNameWithoutExtension(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }
        // Example: "/a/b/photo.jpg" gives "photo". The name must contain a dot after the last
        // separator, otherwise the substring bounds are invalid and it throws.
        int extenPosi = fileName.lastIndexOf(".");
        int filePosi = fileName.lastIndexOf(File.separator);
        return fileName.substring(filePosi + 1, extenPosi);
    }

    public static String getFileName(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }
        int filePosi = fileName.lastIndexOf(File.separator);
        return fileName.substring(filePosi + 1);
    }

    public static String getFileExtension(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }
        int extenPosi = fileName.lastIndexOf(".");
        // Example: "a.tar.gz" gives "gz"; with no dot, lastIndexOf returns -1 and the whole string
        // is returned.
        return fileName.substring(extenPosi + 1);
    }

    public static String saveBitmap(String cacheDir, Bitmap bitmap) {
        // Names the file picture_<millis>.jpg inside cacheDir; cacheDir must already exist, since
        // FileOutputStream does not create folders.
        String fileName = System.currentTimeMillis() + "";
        String imagePath = cacheDir + File.separator + "picture_" + fileName + ".jpg";
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // JPEG at quality 100; closing the buffered stream in finally also closes the file
                // stream, even if compress or flush throws. An IOException yields "".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//将图片压缩到流中
                bos.flush();//输出
            } finally {
                bos.close();//关闭
            }

            return imagePath;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] readStreamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int b;
        // Reads one byte per call until end of stream; the input stream is left open for the
        // caller to close.
        while ((b = inputStream.read()) != -1)
            baos.write(b);
        byte[] result = baos.toByteArray();
        baos.close();
        return result;
    }

    private static String readStreamToString(FileInputStream inputStream) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            // Copies in 512-byte chunks, and toString decodes with the platform default charset.
            // On an IOException the stream is closed and null is returned.
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            inputStream.close();
            return baos.toString();
        } catch (IOException e) {
            Log.i("FileTest", e.getMessage());
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }

    public static File createFile(String path, String name) {
        File parent = new File(path);
        if (!parent.exists()) {
            // Only the parent folder is created; the returned File object does not create the file
            // itself on disk.
            parent.mkdirs();
        }
        return new File(path, name);
    }
}
