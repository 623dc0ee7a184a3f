package com.dm.file;

import com.dm.util.DmBlock;

import java.io.IOException;
import java.io.RandomAccessFile;

public class DmFile {

	// 要进行读写的文件
	private String fileName;
	// 随机读写文件类
	private RandomAccessFile raf = null;
	// 页面大小
	private int pageSize = 1024;
	// 文件访问模式
	private String mode = "rwd";

	// 构造函数
	public DmFile() {
		fileName = null;
	}

	// 打开文件
	public void open(String filename) throws IOException {
		// 判断filename是否已经打开
		if (fileName == filename && raf != null)
			return;
		// 关闭之前创建文件读写类
		close();
		// 更新filename并创建文件读写类
		fileName = filename;
		// If this constructor throws, fileName already holds the new name while raf stays null, so
		// later calls report the file as not open.
		raf = new RandomAccessFile(filename, mode);
	}

	// 以指定的模式打开
	public void open(String filename, String mode) throws IOException {
		// 设置访问模式
		setMode(mode);
		// 调用open(String filename)
		open(filename);
	}

	// 关闭文件
	public void close() throws IOException {
		// 文件名为空
		fileName = null;
		if (raf != null) {
			// 关闭文件读写类
			raf.close();
			raf = null;
		}
	}

	// 将数据block写入文件(写在文件指针位置)
	public void write(DmBlock block) throws IOException {
		int len = block.getLength();
		// Blocks longer than a page are written whole, so the file pointer moves by the block
		// length, not by one page.
		if (len < getPageSize()) {
			throw new IOException("block size is too small");
		}
		raf.write(block.getData(), 0, len);
	}

	// 将数据block写入指定页面位置
	public void write(int id, DmBlock block) throws IOException {
		seek(id);
		write(block);
	}

	// 将数据读入block
	public void read(DmBlock block) throws IOException {
		int len = block.getLength();
		if (len < getPageSize() )
			throw new IOException("block size is too small");
		int readlen = raf.read(block.getData(), 0, len);
		// A short read, including -1 at end of file, raises an IOException.
		if (readlen < len)
			throw new IOException(new StringBuffer()
					.append("data really read size  ").append(readlen)
					.append(" is less than expected size ").append(len)
					.toString());
	}

	public void read(int id, DmBlock block) throws IOException {
		seek(id);
		read(block);
	}

	/**
	 * Page index times page size is long arithmetic, so offsets past 2 GiB do not wrap.
	 */
	public void seek(int pos) throws IOException {
		// 判断文件是否打开
		if (raf ==null)
			throw new IOException("file is not open");
		// 调整文件指针
		raf.seek((long) pos * getPageSize());
	}

	// 获取文件指针的位置
	public int getPosition() throws IOException {
		// 判断文件是否打开
		if (raf == null)
			throw new IOException("file is not open");
		// 获取文件指针的位置
		return (int) (raf.getFilePointer() / getPageSize());
	}

	public int getPageSize() {
		return pageSize;
	}
	
	public void setPageSize(int size)
	{
		// Changes the unit of every page index on an already open file; zero makes getPosition and
		// getPageCount divide by zero.
		pageSize=size;
	}

	// 获取文件的页面数
	public int getPageCount() throws IOException {
		// 判断文件是否已经打开
		if (raf == null)
			throw new IOException("file is not open");
		// 获取文件长度
		return (int) (raf.length() / getPageSize());
	}

	// 修改文件的页面数
	public void setPageCount(int count) throws IOException {
		// 判断文件是否已经打开
		if (raf == null)
			throw new IOException("file is not open");
		// Shrinks or extends the file; count * page size is long arithmetic, as in seek.
		raf.setLength((long) count * getPageSize());
	}

	public String getMode() {
		return mode;
	}
	
	// 修改访问模式
	public void setMode(String mode) {
		if (this.mode == null) {
			return;
		}

		// Only the four RandomAccessFile modes are accepted and anything else is dropped without
		// error; a new mode takes effect only when the next RandomAccessFile is created.
		if (!(mode.equals("r") || mode.equals("rw") || mode.equals("rws")
				|| mode.equals("rwd"))) {
			return;
		}
		this.mode = mode;
	}

	public String getFileName() {
		return fileName;
	}

}
