package com.lj250.bt.utils;

import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**   
 * @ClassName:  FileOps   
 * @Description: 文件操作类
 */
public class FileOps {

	/**
	 * Throwing here also blocks creating an instance through reflection.
	 */
	private FileOps() {
		throw new AssertionError();
	}

	/**
	 * 下载文件保存目录名
	 */
	public static final String DOWNLOAD_DIR = "download";

	/**
	 * 升级文件保存目录名
	 */
	public static final String UPDATE_DIR = "update";

	/**
	 * 缓存目录名
	 */
	public static final String CACHE_DIR = "cache";

	/**
	 * 播放器日志文件保存目录名
	 */
	public static final String PLAYER_LOG_DIR = CACHE_DIR + "/" + "playerLog";

	/**
	 * 图标目录名称
	 */
	public static final String ICON_DIR = "icon";

	/**
	 * 文件扩展名之分隔符
	 */
	public static final String EXTENSION_SEPARATOR = ".";

	/**
	 * 应用数据目录，不是完整目录名
	 */
	public static final String EXTERNAL_DATA_PATH = "Android/data/"
			+ DisplayUtils.getPackageName2();

	/**
	 * 
	 * @Title: isFileWritable
	 * @Description: 检查指定的文件是否可写入
	 * @param filePath
	 * @return boolean 返回类型
	 */
	public static boolean isFileWritable(String filePath) {
		try {
			if (StringUtils.isEmpty(filePath)) {
				return false;
			}

			File file = new File(filePath);
			if (file.exists() && file.canWrite()) {
				return true;
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}

		return false;
	}

	/**
	 * 修改指定文件的权限。
	 * 
	 * @param path
	 *            文件路径
	 * @param mode
	 *            权限，如777
	 */
	public static void changeFileMode(String path, String mode) {
		try {
			String command = "chmod " + mode + " " + path;
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * 
	 * @Title: readPropertiesFile
	 * @Description: 读取配置文件
	 * @param filePath 配置文件路径
	 * @param charset 字符集
	 * @return Map<String,String> 返回类型
	 */
	public static Map<String, String> readPropertiesFile(String filePath,
			String charset) {
		if (StringUtils.isEmpty(filePath)) {
			return null;
		}
		
		FileInputStream inputStream = null;
		File file =  new File(filePath);
		
		try {
			// A missing file is created empty so that loading yields an empty map instead of
			// failing. Reading therefore has the side effect of creating the file.
			if (!file.exists() || !file.isFile()) {
				file.createNewFile();
			}
			// Read file content.
			inputStream = new FileInputStream(file);
			Properties properties = new Properties();
			properties.load(new InputStreamReader(inputStream, charset));
			// Properties is a Hashtable<Object, Object>, so the raw cast copies its entries as is.
			// Entries loaded from a file are always strings.
			return new HashMap<String, String>((Map) properties);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		} finally {
			IoUtils.close(inputStream);
		}

		// A null result means the read failed. An empty file gives an empty map.
		return null;
	}

	/**
	 * 
	 * @Title: getPropertyValue
	 * @Description: 获取配置文件的值
	 * @param filePath 文件路径
	 * @param key	配置key
	 * @param defaultValue 默认值
	 * @return String 返回类型
	 */
	public static String getPropertyValue(String filePath, String key,
			String defaultValue) {
		// Returns null, not defaultValue, when the key or path is empty. The default applies only
		// when the file loads but lacks the key.
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(filePath)) {
			return null;
		}

		String result = null;
		FileInputStream inputStream = null;
		File file =  new File(filePath);
		
		try {
			if (!file.exists() || !file.isFile()) {
				file.createNewFile();
			}
			// Read file content.
			inputStream = new FileInputStream(file);
			Properties properties = new Properties();
			properties.load(inputStream);
			result = properties.getProperty(key, defaultValue);
		} catch (IOException ex) {
			Logger.e(ex.getMessage());
		} finally {
			IoUtils.close(inputStream);
		}

		return result;
	}

	/**
	 * 
	 * @Title: setPropertyValue
	 * @Description: 设置配置文件
	 * @param filePath
	 * @param key
	 * @param value
	 * @param comment
	 * @return void 返回类型
	 */
	public static void setPropertyValue(String filePath, String key,
			String value, String comment) {
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(filePath)) {
			return;
		}

		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		File file =  new File(filePath);
		
		try {
			if (!file.exists() || !file.isFile()) {
				file.createNewFile();
			}
			// Read file content.
			inputStream = new FileInputStream(file);
			Properties properties = new Properties();
			properties.load(inputStream);
			// Properties is a Hashtable, so a null value throws NullPointerException. That
			// exception is logged below and the file is left unchanged.
			properties.setProperty(key, value);
			// Write file content.
			outputStream = new FileOutputStream(file);
			properties.store(outputStream, comment);
		} catch (Exception ex) {
			Logger.e(ex.getMessage());
		} finally {
			IoUtils.close(inputStream);
			IoUtils.close(outputStream);
		}
	}

	/**
	 * 
	 * @Title: writePropertiesFile
	 * @Description: 写入配置文件
	 * @param file 目录
	 * @param contents 内容
	 * @param isMerge 是否合并
	 * @param comment 注释
	 * @return void 返回类型
	 */
	public static void writePropertiesFile(String file,
			Map<String, String> contents, boolean isMerge, String comment) {
		// A null or empty map returns early and leaves the file untouched. Even with isMerge
		// false, this method cannot be used to empty a file.
		if (null == contents || 0 == contents.size() || StringUtils.isEmpty(file)) {
			return;
		}

		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		File properitesFile =  new File(file);
		
		try {
			if (!properitesFile.exists() || !properitesFile.isFile()) {
				properitesFile.createNewFile();
			}

			Properties properties = new Properties();

			// Without merge, the file is rewritten to hold only the given contents. With merge,
			// the given keys override the stored ones and other keys are kept.
			if (isMerge) {
				inputStream = new FileInputStream(properitesFile);
				properties.load(inputStream);
			}

			properties.putAll(contents);

			outputStream = new FileOutputStream(properitesFile);
			properties.store(outputStream, comment);
		} catch (Exception ex) {
			Logger.e(ex.getMessage());
		} finally {
			IoUtils.close(inputStream);
			IoUtils.close(outputStream);
		}
	}

	/**
	 * 
	 * @Title: isExternalStorageMounted
	 * @Description: 判断sdcard是否存在
	 * @return boolean 返回类型
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @Title: isExternalStorageWritable
	 * @Description: 判断sdcard是否已挂载且可写
	 * @return boolean 返回类型
	 */
	public static boolean isExternalStorageWritable() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()).canWrite();
		}

		return false;
	}

	/**
	 * 
	 * @Title: getAppCacheDirPath
	 * @Description: 获取应用缓存目录
	 * @return String 返回类型
	 */
	public static String getAppCacheDirPath() {
		File file = DisplayUtils.getAppContext().getCacheDir();
		if (null == file) {
			return null;
		}

		// The trailing separator lets callers append a subdirectory name directly.
		String path = file.getAbsolutePath() + File.separator;
		return path;
	}

	/**
	 * 
	 * @Title: getExternalDataPath
	 * @Description: 获取应用SD卡数据目录
	 * @return String 返回类型
	 */
	public static String getExternalDataPath() {
		String dataPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + EXTERNAL_DATA_PATH
				+ File.separator;
		return dataPath;
	}

	/**
	 * 
	 * @Title: getDownloadDirPath
	 * @Description: 获取下载目录
	 * @return String 返回类型
	 */
	public static String getDownloadDirPath() {
		String downloadDir = getStorageDirPath(DOWNLOAD_DIR);
		return downloadDir;
	}

	/**
	 * 
	 * @Title: getIconDirPath
	 * @Description: 获取图标文件目录
	 * @return String 返回类型
	 */
	public static String getIconDirPath() {
		String iconDir = getStorageDirPath(ICON_DIR);
		return iconDir;
	}

	/**
	 * 
	 * @Title: getCacheDirPath
	 * @Description: 获取应用的cache路径
	 * @return String 返回类型
	 */
	public static String getCacheDirPath() {
		String cacheDir = getStorageDirPath(CACHE_DIR);
		return cacheDir;
	}

	/**
	 * 
	 * @Title: getStorageDirPath
	 * @Description: 获取存储路径
	 * @param subDirName 子路径
	 * @return String 返回类型
	 */
	public static String getStorageDirPath(String subDirName) {
		StringBuilder builder = new StringBuilder();

		if (isExternalStorageMounted()) {
			builder.append(getExternalDataPath());
		} else {
			// When external storage is not mounted, the path falls back to the internal cache
			// directory.
			builder.append(getAppCacheDirPath());
		}

		builder.append(subDirName).append(File.separator);

		String fullPath = builder.toString();
		// A null result means the directory could not be created, and callers must check for it.
		if (!createDirectory(fullPath)) {
			fullPath = null;
		}

		return fullPath;
	}

	/**
	 * 
	 * @Title: copyPathToFile
	 * @Description: 复制路径到文件
	 * @param srcPath  源路径
	 * @param desFile 目标路径
	 * @return boolean 返回类型
	 */
	public static boolean copyPathToFile(String srcPath, String desFile) {
		InputStream inputStream = null;

		try {
			inputStream = new FileInputStream(srcPath);
		} catch (FileNotFoundException e) {
			// A missing source throws an unchecked exception instead of returning false.
			throw new RuntimeException("FileNotFoundException occurred. ", e);
		}

		try {
			return writeStreamToPath(desFile, inputStream);
		} finally {
			IoUtils.close(inputStream);
		}
	}

	/**
	 * 
	 * @Title: createDirectory
	 * @Description: 创建目录
	 * @param path
	 * @return boolean 返回类型
	 */
	public static boolean createDirectory(String path) {
		File file = null;
		file =  new File(path);

		boolean isSuccessful = false;


		do {
			// An existing directory counts as success. mkdirs() returns false when the path
			// already exists, hence this check comes first.
			if (file.exists() && file.isDirectory()) {
				isSuccessful = true;
				break;
			}

			// False when the path exists as a file or creation failed.
			isSuccessful = file.mkdirs();

		} while (false);

		return isSuccessful;
	}

	/**
	 * 
	 * @Title: getParentDirPath
	 * @Description: 获取父目录
	 * @param path
	 * @return String 返回类型
	 */
	public static String getParentDirPath(String path) {
		String parentPath = path;

		if (null != path && path.length() > 0) {
			int i = path.lastIndexOf('/');

			// Uses '/' regardless of platform. "/a/b/c.txt" gives "/a/b/", keeping the trailing
			// slash. A path that already ends in '/' is returned unchanged.
			if (i > -1 && i < path.length() - 1) {
				// Valid position and not the ending character '/'.
				parentPath = path.substring(0, i + 1);
			}
		}

		return parentPath;
	}

	/**
	 * 
	 * @Title: getFileName
	 * @Description: 获取文件名
	 * @param path
	 * @return String 返回类型
	 */
	public static String getFileName(String path) {
		String fileName = path;
		if (StringUtils.isEmpty(path)) {
			return fileName;
		}

		// A path ending in the separator gives an empty name, so "/a/b/" gives "".
		int lastIndex = path.lastIndexOf(File.separator);
		if (lastIndex != -1) {
			fileName = path.substring(lastIndex + 1);
		}
		return fileName;
	}

	/**
	 * 
	 * @Title: getFileNameWithoutExtension
	 * @Description: 获取文件名不带扩展名
	 * @param path
	 * @return String 返回类型
	 */
	public static String getFileNameWithoutExtension(String path) {
		String fileNameWithoutExtension = path;
		if (StringUtils.isEmpty(path)) {
			return fileNameWithoutExtension;
		}
		// A dot counts as an extension only after the last separator. For example, "/x/y.tar.gz"
		// gives "y.tar", "/a.b/c" gives "c" and "file.txt" gives "file".
		int extStart = path.lastIndexOf(EXTENSION_SEPARATOR);
		int folderStart = path.lastIndexOf(File.separator);
		if (folderStart == -1) {
			if (extStart != -1) {
				fileNameWithoutExtension = path.substring(0, extStart);
			}
		} else {
			if (extStart == -1) {
				fileNameWithoutExtension = path
						.substring(folderStart + 1);
			} else if (folderStart < extStart) {
				fileNameWithoutExtension = path
						.substring(folderStart + 1, extStart);
			} else {
				fileNameWithoutExtension = path.substring(folderStart + 1);
			}
		}
		return fileNameWithoutExtension;
	}

	/**
	 * 
	 * @Title: getFileName2
	 * @Description: 获取文件名不带文件路径
	 * @param path
	 * @return String 返回类型
	 */
	public static String getFileName2(String path) {
		String fileName = path;

		if (null != path && path.length() > 0) {
			int i = path.lastIndexOf('/');

			if (i > -1 && i < path.length() - 1) {
				// Valid position and not the ending character '/'.
				fileName = path.substring(i + 1);
			}
		}

		return fileName;
	}

	/**
	 * 
	 * @Title: getExtensionName
	 * @Description: 获取扩展名
	 * @param filename
	 * @return String 返回类型
	 */
	public static String getExtensionName(String filename) {
		if (StringUtils.isBlank(filename)) {
			return filename;
		}

		int dot = filename.lastIndexOf(EXTENSION_SEPARATOR);
		int folderStart = filename.lastIndexOf(File.separator);
		if ((dot == -1)) {
			return "";
		} else {
			// A dot inside a directory name is ignored, so "/dir.v2/file" gives "".
			if (folderStart < dot) {
				return filename.substring(dot + 1);
			} else {
				return "";
			}
		}
	}

	/**
	 * 
	 * @Title: getFileExtension
	 * @Description: 获取扩展名
	 * @param path
	 * @return String 返回类型
	 */
	public static String getFileExtension(String path) {
		String fileExtension = "";

		if (null != path && path.length() > 0) {
			// Separators are not considered here, so "/dir.v2/file" gives "v2/file". A trailing
			// dot gives "".
			int i = path.lastIndexOf('.');

			if (i > -1 && i < path.length() - 1) {
				// Valid position and not the ending character '.'.
				fileExtension = path.substring(i + 1);
			}
		}

		return fileExtension;
	}

	/**
	 * 
	 * @Title: removeFileExtension
	 * @Description: 移除文件扩展名
	 * @param path
	 * @return String 返回类型
	 */
	public static String removeFileExtension(String path) {
		String fileNameWithoutExtension = path;

		if (null != path && path.length() > 0) {
			int i = path.lastIndexOf('.');

			// Cuts at the last dot, wherever it is. For example, "a.tar.gz" gives "a.tar" and
			// "name." gives "name".
			if (i > -1 && i < path.length()) {
				// Valid position.
				fileNameWithoutExtension = path.substring(0, i);
			}
		}

		return fileNameWithoutExtension;
	}

	/**
	 * 
	 * @Title: getFileLength
	 * @Description: 获取文件大小
	 * @param filePath
	 * @return long 返回类型
	 */
	public static long getFileLength(String filePath) {
		// Returns -1 for a blank path, a missing file or a directory. A result of 0 means an
		// existing empty file.
		long length = -1;
		if (StringUtils.isBlank(filePath)) {
			return -1;
		}
		File file =  new File(filePath);
		
		if (file.exists() && file.isFile()) {
			length = file.length();
		}

		return length;
	}

	/**
	 * 
	 * @Title: writeStreamToPath
	 * @Description: 写入输入流
	 * @param path
	 * @param inputStream
	 * @param append
	 * @return boolean 返回类型
	 */
	public static boolean writeStreamToPath(String path,
			InputStream inputStream, boolean append) {
		File file = null;
		if (null != path) {
			file = new File(path);
		}

		return writeStreamToFile(file, inputStream, append);
	}

	/**
	 * 
	 * @Title: writeStreamToPath
	 * @Description: 写入输入流
	 * @param path
	 * @param inputStream
	 * @return boolean 返回类型
	 */
	public static boolean writeStreamToPath(String path, InputStream inputStream) {
		return writeStreamToPath(path, inputStream, false);
	}

	/**
	 * 
	 * @Title: writeStreamToFile
	 * @Description: 写入文件输入流
	 * @param file
	 * @param inputStream
	 * @return boolean 返回类型
	 */
	public static boolean writeStreamToFile(File file, InputStream inputStream) {
		return writeStreamToFile(file, inputStream, false);
	}

	/**
	 * 
	 * @Title: writeStreamToFile
	 * @Description: 写入文件输入流
	 * @param file
	 * @param inputStream
	 * @param append
	 * @return boolean 返回类型
	 */
	public static boolean writeStreamToFile(File file,
			InputStream inputStream, boolean append) {
		OutputStream outputStream = null;
		boolean result = false;

		try {
			BTFileUtils.createParentDirectories(file.getAbsolutePath());
			outputStream = new FileOutputStream(file, append);
			int byteread = 0;
			byte[] buffer = new byte[1024];
			while ((byteread = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, byteread);
			}

			outputStream.flush();
			result = true;
		} catch (FileNotFoundException e) {
			throw new RuntimeException("FileNotFoundException occurred. ", e);
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			// The input stream is closed here only when the output stream was opened. If opening
			// the output failed, the caller still owns the input stream and must close it.
			if (outputStream != null) {
				try {
					outputStream.close();
					inputStream.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return result;
	}

	/**
	 * 
	 * @Title: writeTextToFile
	 * @Description: 写入文本
	 * @param path
	 * @param content
	 * @param append
	 * @return boolean 返回类型
	 */
	public static boolean writeTextToFile(String path, String content,
			boolean append) {
		// Empty content returns false and leaves the file untouched.
		if (StringUtils.isEmpty(content)) {
			return false;
		}

		boolean result = false;
		FileWriter writer = null;

		try {
			BTFileUtils.createParentDirectories(path);
			writer = new FileWriter(path, append);
			writer.write(content);
			// Closing inside the try lets a failed flush surface as an IOException. Closing again
			// in finally has no effect.
			writer.close();
			result = true;
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return result;
	}

	/**
	 * 
	 * @Title: writeTextToFile
	 * @Description: 写入文本
	 * @param path
	 * @param content
	 * @return boolean 返回类型
	 */
	public static boolean writeTextToFile(String path, String content) {
		return writeTextToFile(path, content, false);
	}

	/**
	 * 
	 * @Title: writeLinesToFile
	 * @Description: 写入文本行
	 * @param path
	 * @param lines
	 * @param append
	 * @return boolean 返回类型
	 */
	public static boolean writeLinesToFile(String path, List<String> lines,
			boolean append) {
		if (CollectionUtils.isEmpty(lines)) {
			return false;
		}

		boolean result = false;
		FileWriter writer = null;

		try {
			BTFileUtils.createParentDirectories(path);
			writer = new FileWriter(path, append);
			int index = 0;
			for (String line : lines) {
				// Writes "\r\n" between lines but not after the last one. In append mode the first
				// new line therefore continues the file's existing last line.
				if (index++ > 0) {
					writer.write("\r\n");
				}

				writer.write(line);
			}
			writer.close();
			result = true;
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return result;
	}

	/**
	 * 
	 * @Title: writeLinesToFile
	 * @Description: 写入文本行
	 * @param path
	 * @param lines
	 * @return boolean 返回类型
	 */
	public static boolean writeLinesToFile(String path, List<String> lines) {
		return writeLinesToFile(path, lines, false);
	}

	/**
	 * 
	 * @Title: writeBytesToFile
	 * @Description: 写入字节数据
	 * @param data
	 * @param filePath
	 * @param append 是否追加
	 * @return boolean 返回类型
	 */
	public static boolean writeBytesToFile(byte[] data, String filePath,
			boolean append) {
		File file =  new File(filePath);
		boolean result = false;
		RandomAccessFile accessFile = null;

		try {
			// Without append the file is recreated empty, so the seek below lands at 0. With
			// append, writing starts after the existing bytes.
			if (file.exists()) {
				if (!append) {
					file.delete();
					file.createNewFile();
				}
			} else {
				file.createNewFile();
			}

			// Returns false without an exception when the file cannot be written.
			if (file.canWrite()) {
				accessFile = new RandomAccessFile(file, "rw");
				// Write at the end of the file.
				accessFile.seek(accessFile.length());
				accessFile.write(data);
				result = true;
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
		} finally {
			IoUtils.close(accessFile);
		}

		return result;
	}

	/**
	 * 
	 * @Title: createUtf8Reader
	 * @Description: 新建utf8阅读器
	 * @param filePath
	 * @return InputStreamReader 返回类型
	 */
	public static InputStreamReader createUtf8Reader(String filePath) {
		// Returns null for a missing file. The caller owns the returned reader and must close it.
		boolean isFileExist = BTFileUtils.fileExists(filePath);
		if (isFileExist) {
			try {
				InputStreamReader inputStreamReader = new InputStreamReader(
						new FileInputStream(new File(filePath)), "UTF-8");

				return inputStreamReader;
			} catch (UnsupportedEncodingException e) {
				return null;
			} catch (FileNotFoundException e) {
				return null;
			}
		}

		return null;
	}

	/**
	 * 
	 * @Title: readTextFromFile
	 * @Description: 读取文本文件
	 * @param filePath
	 * @param charset 字符集
	 * @return StringBuilder 返回类型
	 */
	public static StringBuilder readTextFromFile(String filePath, String charset) {
		File file =  new File(filePath);
		StringBuilder builder = new StringBuilder("");
		// Returns null when the path is not a regular file. An empty file gives an empty builder.
		if (!file.isFile()) {
			return null;
		}
		BufferedReader reader = null;
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(
					new FileInputStream(file), charset);
			reader = new BufferedReader(inputStreamReader);
			String tempSry = null;
			while ((tempSry = reader.readLine()) != null) {
				// A separator is added only once the builder holds text, so leading empty lines
				// are dropped. For example, the lines "", "", "a" give "a", while "a", "", "b"
				// give "a\r\n\r\nb".
				if (!builder.toString().equals(""))
					builder.append("\r\n");
				builder.append(tempSry);
			}
			reader.close();

		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return builder;
	}

	/**
	 * 
	 * @Title: readLinesFromFile
	 * @Description: 读取文本行
	 * @param filePath
	 * @param charset
	 * @return List<String> 返回类型
	 */
	public static List<String> readLinesFromFile(String filePath, String charset) {
		File file =  new File(filePath);
		List<String> lines = new ArrayList<String>();
		if (!file.isFile()) {
			return null;
		}
		BufferedReader reader = null;
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(
					new FileInputStream(file), charset);
			reader = new BufferedReader(inputStreamReader);
			String tempSry = null;
			while ((tempSry = reader.readLine()) != null) {

				lines.add(tempSry);

			}
			reader.close();

		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new RuntimeException("IOException occurred. ", e);
				}
			}
		}

		return lines;
	}

	/**
	 * 
	 * @Title: copyFileStreams
	 * @Description: 复制文件流
	 * @param srcPath
	 * @param desPath
	 * @param isChangeMode
	 * @return boolean 返回类型
	 */
	public static boolean copyFileStreams(String srcPath, String desPath,
			boolean isChangeMode) {
		File srcFile =  new File(srcPath);
		boolean isSucceed = false;

		// Only existence is checked, and the destination is truncated before copying.
		if (!srcFile.exists()) {
			return false;
		}

		File desFile =  new File(desPath);
		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;

		try {
			inputStream = new FileInputStream(srcFile);
			outputStream = new FileOutputStream(desFile);
			byte[] buffer = new byte[1024];
			int readBytes = 0;

			while ((readBytes = inputStream.read(buffer)) != -1) {
				// Read from the beginning of the buffer.
				outputStream.write(buffer, 0, readBytes);
				outputStream.flush();
			}

			isSucceed = true;
		} catch (Exception ex) {
			Logger.e(ex.getMessage());
		} finally {
			IoUtils.close(inputStream);
			IoUtils.close(outputStream);
		}

		// isChangeMode turns the copy into a move. The source is deleted only after the copy
		// succeeded and both streams are closed. The result of delete is ignored.
		if (isSucceed) {
			if (isChangeMode) {
				srcFile.delete();
			}
		}

		return isSucceed;
	}

	/**
	 * 
	 * @Title: copyFile
	 * @Description: 复制文件
	 * @param srcFile
	 * @param desFile
	 * @param isChangeMode
	 * @return boolean 返回类型
	 */
	public static boolean copyFile(File srcFile, File desFile,
			boolean isChangeMode) {
		if (!srcFile.exists() || !srcFile.isFile()) {
			return false;
		}

		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		
		try {
			inputStream = new FileInputStream(srcFile);
			outputStream = new FileOutputStream(desFile);
			int byteRead = 0;
			byte[] buffer = new byte[1024];
			// read() on a non-empty buffer returns at least 1 byte or -1, so "> 0" ends the loop
			// exactly like "!= -1".
			while ((byteRead = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, byteRead);
				outputStream.flush();
			}

			// In move mode the source is deleted only after every byte was written. A delete that
			// fails still returns true.
			if (isChangeMode) {
				srcFile.delete();
			}

			return true;
		} catch (Exception ex) {
			Logger.e(ex.getMessage());
			return false;
		} finally {
			IoUtils.close(outputStream);
			IoUtils.close(inputStream);
		}

	}

	/**
	 * 
	 * @Title: copyFileByPath
	 * @Description: 通过路径复制文件
	 * @param srcPath
	 * @param desPath
	 * @param isChangeMode
	 * @return boolean 返回类型
	 */
	public static boolean copyFileByPath(String srcPath, String desPath,
			boolean isChangeMode) {
		File srcFile =  new File(srcPath);
		File desFile = null;
		desFile =  new File(desPath);
		
		return copyFile(srcFile, desFile, isChangeMode);
	}

	/**
	 * 
	 * @Title: saveStreamToFile
	 * @Description: 保存流到某文件目录
	 * @param inputStream
	 * @param filePath
	 * @param isOverwrite
	 * @return boolean 返回类型
	 */
	public static boolean saveStreamToFile(InputStream inputStream,
			String filePath, boolean isOverwrite) {
		File file =  new File(filePath);
		FileOutputStream fos = null;
		int count = 0;
		byte[] buffer = new byte[1024];
		boolean result = false;

		try {
			// When isOverwrite is false and the file exists, nothing is written and false is
			// returned. The input stream is still always closed in finally.
			if (isOverwrite && file.exists()) {
				file.delete();
			}

			if (!file.exists() && null != inputStream) {
				// getParent() is null for a bare file name, and new File((String) null) throws
				// NullPointerException. That exception is caught below, so the method returns
				// false.
				File parentFile =  new File(file.getParent());
				parentFile.mkdirs();

				fos = new FileOutputStream(file);
				while ((count = inputStream.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}

				result = true;
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
		} finally {
			IoUtils.close(fos);
			IoUtils.close(inputStream);
		}

		return result;
	}

	/**
	 * 
	 * @Title: formatFileSize
	 * @Description: 格式化文件大小
	 * @param size
	 * @return String 返回类型
	 */
	public static String formatFileSize(float size) {
		// The thresholds are 1024, 1024^2 and 1024^3. For example, 1536 gives "1.50 KB" and 1000
		// gives "1000 B". String.format uses the default locale, so the decimal mark may be a
		// comma.
		if (size < 1024l) {
			return String.format("%d B", (int) size);
		}

		if (size < 1048576l) {
			float kib = 1.0F * size / 1024l;
			return String.format("%.2f KB", kib);
		}

		if (size < 1073741824l) {
			float mib = 1.0F * size / 1048576l;
			return String.format("%.2f MB", mib);
		}

		float gib = 1.0F * size / 1073741824l;
		return String.format("%.2f GB", gib);
	}

	/**
	 * 
	 * @Title: formatFileSize
	 * @Description: 格式化文件尺寸
	 * @param size
	 * @return String 返回类型
	 */
	public static String formatFileSize(double size) {
		String v = "";

		// Each level divides by 1024 again. A size below 1024 prints the raw double, for example
		// 512 gives "512.0 B". 1536 gives "1.50 KB", with HALF_UP rounding applied to the decimal
		// string of the value.
		double kb = size / 1024;
		if (kb < 1) {
			v = size + " B";
			return v;
		}

		double mb = kb / 1024;
		if (mb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(kb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
			return v;
		}

		double gb = mb / 1024;
		if (gb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(mb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
			return v;
		}

		double tb = gb / 1024;
		if (tb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(gb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
			return v;
		}

		double pb = tb / 1024;
		if (pb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(tb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
			return v;
		}

		double eb = pb / 1024;
		if (eb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(pb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " PB";
			return v;
		}

		double zb = eb / 1024;
		if (zb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(eb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " EB";
			return v;
		}

		double yb = zb / 1024;
		if (yb < 1) {
			BigDecimal dec = new BigDecimal(Double.toString(zb));
			v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " ZB";
			return v;
		}

		// Every size of 1024 ZB or more is shown in YB.
		BigDecimal dec = new BigDecimal(yb);
		v = dec.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " YB";

		return v;
	}

}
