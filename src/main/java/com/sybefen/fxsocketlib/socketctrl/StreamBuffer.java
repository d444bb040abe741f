/*
 * Circular byte queue that grows as needed: bytes are written at mEnd and read from mStart,
 * mLength counts the bytes held, and both indices wrap at the array end. Each write calls
 * EnsureBufferSize first, which copies the held bytes to the front of a larger array when they
 * would not fit, so a write never overwrites unread data. The Find methods scan without consuming
 * and return offsets relative to the read position.
 */
package com.sybefen.fxsocketlib.socketctrl;

final class StreamBuffer
{
	public static int INCREASE_BY_NEED = 1;
	public static int INCREASE_BY_DOUBLE = 2;
	
	private byte[] mBuffer = null;
	private int mStart = 0;
	private int mEnd = 0;
	private int mLength = 0;
	
	private int mIncreaseMode = 0;
	
	public StreamBuffer(int initialCapacity)
	{
		mBuffer = new byte[initialCapacity];
		mStart = 0;
		mEnd = 0;
		mLength = 0;
		// Starts in grow-by-need mode; setIncreaseMode(INCREASE_BY_DOUBLE) switches growth to
		// doubling.
		mIncreaseMode = 1;
	}
	
	public void setIncreaseMode(int mode)
	{
		mIncreaseMode = mode;
	}
	
	public int getLength()
	{
		return mLength;
	}
	
	public int peekByte()
	{
		// Bytes come back unsigned, 0 to 255, so -1 can only mean empty.
		return (mLength == 0) ? ( -1 ) : ( mBuffer[mStart] & 0xFF );
	}
	
	public int ReadByte()
	{
		int ret = -1;
		if (mLength == 0)
		{
			return ret;
		}
		ret = mBuffer[mStart++] & 0xFF;
		if (mStart == mBuffer.length)
			mStart = 0;
		--mLength;
		return ret;
	}
	
	public int Read(byte[] buffer, int offset, int count)
	{
		int ret = 0;
		if (mLength == 0)
		{
			return ret;
		}
		// When mEnd equals mStart with data held, the buffer is full and takes the wrap-around
		// path below.
		if (mEnd > mStart)
		{ // 如果尾偏移大于头偏移，数据分布连续
			ret = Math.min(count, mLength);
			System.arraycopy(mBuffer, mStart, buffer, offset, ret);
			mStart += ret;
			if (mStart == mBuffer.length)
				mStart = 0;
			mLength -= ret;
			return ret;
		}
		// 如果尾偏移小于头偏移，数据分布回路
		int back = mBuffer.length - mStart;
		if (back >= count)
		{
			System.arraycopy(mBuffer, mStart, buffer, offset, count);
			mStart += count;
			if (mStart == mBuffer.length)
				mStart = 0;
			mLength -= count;
			ret = count;
			return ret;
		}
		
		System.arraycopy(mBuffer, mStart, buffer, offset, back);
		// Example: capacity 8, mStart 6, mEnd 3, 5 bytes held, count 4: back is 2, so 2 more bytes
		// come from the front, mStart becomes 2 and 1 byte remains.
		int shouldReadFromBeginning = Math.min(mEnd, count - back);
		System.arraycopy(mBuffer, 0, buffer, offset + back, shouldReadFromBeginning);
		ret = back + shouldReadFromBeginning;
		mStart = shouldReadFromBeginning;
		mLength -= ret;
		return ret;
	}
	
	public byte[] ReadToBytes()
	{
		byte[] buf = new byte[mLength];
		Read(buf, 0, mLength);
		return buf;
	}
	
	
	
	public int FindByte(int v,int maxCount)
	{
		int ret = -1;
		if (mLength == 0)
		{
			return ret;
		}
		
		int len = mLength;
		
		// A positive maxCount below the held length limits the scan; zero or a negative value
		// scans every held byte.
		if(maxCount>0&&maxCount<len)
		{
			len=maxCount;
		}
		int pos = mStart;
		int read = 0;
		
		while (len > 0)
		{
			int b = mBuffer[pos] & 0xFF;
			if (v == b)
			{
				// The result is the distance from mStart, not an array index.
				ret=read;
				break;
			}
			++pos;
			if (pos == mBuffer.length)
				pos = 0;
			++read;
			--len;
		}
		
		return ret;
	}
	public int Find2Byte(int v1,int v2,int maxCount)
	{
		int ret = -1;
		if (mLength == 0)
		{
			return ret;
		}
		
		int len = mLength;
		
		if(maxCount>0&&maxCount<len)
		{
			len=maxCount;
		}
		int pos = mStart;
		int read = 0;
		
		// Stops one byte early so the second byte checked always lies inside the scanned range;
		// the result is the offset of the first byte of the pair.
		while (len > 1)
		{
			int b = mBuffer[pos] & 0xFF;
			if (v1 == b)
			{
				int pos2=pos+1;
				if(pos2==mBuffer.length)
					pos2=0;
				b = mBuffer[pos2] & 0xFF;
				if (v2 == b)
				{
					ret=read;
					break;
				}
			}
			++pos;
			if (pos == mBuffer.length)
				pos = 0;
			++read;
			--len;
		}
		
		return ret;
	}
	public void WriteByte(int value)
	{
		EnsureBufferSize(1);
		// After a write ends exactly on the last slot, mEnd can sit at the array length; wrapping
		// here keeps it a valid index.
		if (mEnd == mBuffer.length)
			mEnd = 0;
		mBuffer[mEnd] = (byte) value;
		++mEnd;
		++mLength;
	}
	
	public void Write(byte[] buffer, int offset, int count)
	{
		EnsureBufferSize(count);
		int back = mBuffer.length - mEnd;
		if (count <= back)
		{
			System.arraycopy(buffer, offset, mBuffer, mEnd, count);
			mLength += count;
			mEnd += count;
			if (mEnd == mBuffer.length)
				mEnd = 0;
		}
		else
		{
			System.arraycopy(buffer, offset, mBuffer, mEnd, back);
			System.arraycopy(buffer, offset + back, mBuffer, 0, count - back);
			mLength += count;
			mEnd = count - back;
		}
	}
	
	private void EnsureBufferSize(int addition)
	{
		if (mLength + addition > mBuffer.length)
		{
			// Example: 10 bytes held, capacity 10, adding 3: mode 1 allocates 13 and mode 2
			// allocates 20.
			int newLength1 = mLength + addition;
			int newLength2 = mLength * 2;
			int newLength = newLength1;
			if (mIncreaseMode == 2 && newLength2 > newLength)
				newLength = newLength2;
			byte[] successor = new byte[newLength];
			if (mLength > 0)
			{
				if (mStart < mEnd)
				{
					System.arraycopy(mBuffer, mStart, successor, 0, mLength);
				}
				else
				{
					int fragment1 = mBuffer.length - mStart;
					int fragment2 = mEnd;
					System.arraycopy(mBuffer, mStart, successor, 0, fragment1);
					System.arraycopy(mBuffer, 0, successor, fragment1, fragment2);
				}
			}
			
			// The held bytes now run contiguously from index 0, so the indices are reset to match.
			mStart = 0;
			mEnd = mLength;
			mBuffer = successor;
		}
	}
}
