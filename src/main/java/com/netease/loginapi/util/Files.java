package com.netease.loginapi.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.util.json.SJson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件操作类.
 */
public class Files implements MethodReserved {

	/**
	 * 截断原文件内容并转储.
	 *
	 * @param from 原文件
	 * @param to   目标文件
	 * @return 转储后的目标文件, 源文件不可读或目标路径为空则返回空
	 * @throws IOException 该源文件以及目标文件不具备有效性
	 */
	public static File cut(String from, String to) throws IOException {
		File file = null;
		// The source is deleted only after copy returns a destination file.
		if ((file = copy(from, to)) != null) {
			new File(from).delete();
		}
		return file;
	}

	/**
	 * 删除文件.
	 * @param file 删除该文件
	 * @return 删除结果
	 */
	public static boolean delete(File file) {
		if (file == null) return false;
		return file.delete();
	}

	/**
	 * 拷贝文件.
	 *
	 * @param from 原文件
	 * @param to   目标文件
	 * @return 拷贝后的目标文件, 源文件不可读或目标路径为空则返回空
	 * @throws IOException 该源文件以及目标文件不具备有效性
	 */
	public static File copy(String from, String to) throws IOException {
		// Only identical path strings are rejected; two different spellings of the same file pass
		// this check.
		if (from != null && from.equals(to)) {
			throw new IOException("复制和剪切操作的目标路径不可与原路径相同");
		}
		File fis = readable(from), des = null;
		// An empty target returns null even when the source is readable.
		if (to == null || to.trim().length() == 0) {
			return null;
		}
		if (fis != null) {
			des = new File(to);
			if (des.exists()) {
				// Any existing target is removed first so that createNewFile can succeed.
				des.delete();
			}
			if (des.getParentFile() != null) des.getParentFile().mkdirs();
			if (des.createNewFile()) {
				FileInputStream ins = new FileInputStream(fis);
				FileOutputStream fos = new FileOutputStream(des);
				int len = 0;
				byte[] buf = new byte[1024 * 8];
				try {
					while ((len = ins.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
				} catch (IOException e) {
					throw e;
				} finally {
					// Both streams are closed on success and on failure.
					ins.close();
					fos.close();
				}
			}
		}
		return des;
	}

	/**
	 * 计算空白化的范围, 不修改文件内容.
	 *
	 * @param off  开始空白的起始位置
	 * @param len  空白的长度
	 * @param file 空白文件
	 */
	public static synchronized void empty(long off, long len, File file) {
		off = Math.min(off, file.length());
		len = Math.min(len, file.length());
	}

	/**
	 * 确保本地存在
	 *
	 * @param isFile 文件
	 * @return 文件是否存在
	 */
	public static boolean ensureExist(File isFile) {
		if (isFile == null) return false;
		try {
			File parentDir = isFile.getParentFile();
			if (parentDir != null && (!parentDir.exists() || !parentDir.isDirectory())) {
				parentDir.mkdirs();
			}
			// A directory at this path is not replaced, so the method then returns false.
			if (!isFile.isFile() || !isFile.exists()) {
				isFile.createNewFile();
			}
			return isFile.isFile() && isFile.exists();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 获取公共文件, 基于SD卡根目录.
	 *
	 * @param name 文件的相对路径
	 * @return 该文件
	 */
	public static File getExternalFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	/**
	 * 追加文本到文件尾部.
	 */
	public static void append(File file, String text) throws Exception {
		ensureExist(file);
		// Opens in append mode, so earlier content is kept.
		BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
		try {
			bw.write(text);
			bw.flush();
		} finally {
			bw.close();
		}
	}

	/**
	 * 删除文件.
	 * @param file 删除该文件
	 * @return 删除结果
	 */
	public static boolean delete(String file) {
		if (TextUtils.isEmpty(file)) return false;
		return new File(file).delete();
	}

	/**
	 * 读取文本，读取失败则返回空字串.
	 */
	public static String readText(File file) {
		if (file == null || !file.isFile() || !file.canRead()) return "";
		try {
			return IOs.readAsString(new FileInputStream(file), "utf-8");
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * 写入文本，文件会被覆盖.
	 *
	 * @param file 写入文本
	 * @param text 写入内容
	 * @throws IOException 文件无法访问
	 */
	public static void writeText(File file, String text) throws IOException {
		// A null file or null text does nothing and throws nothing.
		if (file == null || text == null) return;
		// Opened without append, so existing content is truncated.
		BufferedWriter bw = new BufferedWriter(new FileWriter(file, false));
		try {
			bw.write(text);
		} finally {
			bw.close();
		}
	}

	/**
	 * 获取有效的文件对象, 无效文件不做检查.
	 * <p/>
	 * 当且仅当文件存在, 并可以读取时, 返回该文件对象
	 *
	 * @param path 文件路径
	 * @return 文件
	 */
	public static File readable(String path) {
		if (!TextUtils.isEmpty(path)) {
			File f = new File(path);
			// A readable directory also passes this check.
			if (f.exists() && f.canRead()) return f;
		}
		return null;
	}

	/**
	 * 本地记录的读写.
	 */
	public static class Local {

		public static File getLogDir(Context context) {
			File file;
			// Without a context the log directory lives under external storage; otherwise it goes
			// in the app's private files directory.
			if (context == null)
				file = new File(Environment.getExternalStorageDirectory(), "urs_sdk_log");
			else
				file = new File(context.getFilesDir(), "urs_sdk_log");
			if (!file.exists() || !file.isDirectory()) {
				file.mkdirs();
			}
			return file;
		}

		/**
		 * 读取本地缓存
		 *
		 * @param context: 其中相关联的context
		 * @param path:    缓存的键
		 * @param clazz:   数据对象类型
		 * @return 实际获取到的数据对象
		 */
		public static <T> T readCache(Context context, String path, Class<?> clazz) {
			// Returns null for any null argument, a missing key, a failed read, or JSON that
			// cannot be parsed.
			if (!Commons.notNull(context, path, clazz)) return null;

			String json = null;
			try {
				json = context.getSharedPreferences("urs_cache", Context.MODE_PRIVATE).getString(path, null);
			} catch (Exception e) {
				Trace.pStack(Local.class, e);
				String err = e.getMessage();
				// A preference read failure is logged under error code -24.
				SdkErrorTraceLogger.log(Files.class, -24, "Read SharedPreference fail:" + err);
			}
			if (!TextUtils.isEmpty(json)) {
				try {
					return SJson.fromJson(json, clazz);
				} catch (Exception ignore) {
					Trace.pStack(Local.class, ignore);
				}
			}
			return null;
		}

	}

}
