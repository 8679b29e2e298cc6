package com.downloader;

/*
 * Buffer object, user can write byte array or one byte,
 * one can eat any data from head until all data eaten(so can empty this object.
 */
public class ByteBufferEx
{

    /**
     * Fixed-capacity byte buffer: live data is mBuffer[mDataOff, mDataOff + mDataBytes), eaten
     * from the head and appended at the tail.
     */
    static String TAG ="Bear/ByteBufferEx";

    byte mBuffer[];
    // max byte number
    int mMaxBytes;
    // data offset from byte 0
    int mDataOff;
    // real data byte number
    int mDataBytes;

    public ByteBufferEx(int bytes)
    {
        mMaxBytes  = bytes;
        mBuffer = new byte[bytes];
    }

    public int write(char data)
    {
        return write((byte)data);
    }

    public int write(byte data)
    {
        byte b[] = {data};

        return write(b, 0, b.length);
    }

    public int write(int data)
    {
        // Little-endian: 0x11223344 is written as 44 33 22 11.
        byte b[] = {(byte)((data >> 0) & 0xFF),
                (byte)((data >> 8) & 0xFF),
                (byte)((data >> 16) & 0xFF),
                (byte)((data >> 24) & 0xFF)
        };

        return write(b);
    }


    public int write(short data)
    {
        // Little-endian, low byte first.
        byte b[]={(byte)((data>>0)&0xFF),
                  (byte)((data>>8)&0xFF)
                  };

        return write(b);

    }

    public int write(byte[] data)
    {
        return write(data, 0, data.length);
    }

    public int write(byte[] data,int offset, int bytes)
    {
        // Writes are truncated to the free space, so callers must check the returned count; a full
        // buffer returns 0.
        int maxWriteBytes = Math.min(bytes,this.getFreeSize());

        // no bytes to write
        if(maxWriteBytes<=0)
        {
            maxWriteBytes = 0;
        }
        else
        {
            // compact the head if tail buffer not enough
            if(this.getTailFreeSize() < maxWriteBytes)
            {
                moveToHead();
            }

            // copy data to tail
            System.arraycopy(data, offset, mBuffer, mDataOff + mDataBytes, maxWriteBytes);

           // update data bytes
            mDataBytes += maxWriteBytes;
        }

        return maxWriteBytes;
    }

    /**
     * Returns a copy of the live bytes, or null, not an empty array, when the buffer is empty.
     */
    public byte[] getData()
    {
        int bytes = getActualDataLength();
        byte[] bs = null;


        if(bytes>0)
        {
            bs = new byte[bytes];
            System.arraycopy(mBuffer,mDataOff, bs,0, bytes);
        }

        return bs;
    }

    public void compact()
    {
        moveToHead();
    }

    public void moveToHead()
    {
        // if data byte is 0, just change data offset is ok
        if(mDataBytes<=0)
        {
            mDataOff = 0;
            mDataBytes = 0;
        }
        else
        {
            System.arraycopy(mBuffer,mDataOff,mBuffer,0,mDataBytes);
            mDataOff = 0;
        }
    }

    public int getActualDataLength()
    {
        return mDataBytes;
    }

    public void empty()
    {
        mDataOff = 0;
        mDataBytes = 0;
    }

    public boolean isEmpty()
    {
        return (mDataBytes==0);
    }

    /**
     * Drops bytes from the head without copying; returns -1 and changes nothing if the count is
     * negative or larger than the data held.
     */
    public int eat(int bytes)
    {
        int ret = 0;

        if(bytes <0 || bytes > this.mDataBytes)
        {
            assert(false);
            ret = -1;
        }
        else
        {
            this.mDataOff += bytes;
            this.mDataBytes -= bytes;
        }

        return ret;
    }

    // get free space
    public int getFreeSize()
    {
        // Total free space, counting what sits before mDataOff.
        return this.mMaxBytes - mDataBytes;
    }

    /**
     * Space after the data; it may be smaller than getFreeSize until moveToHead runs.
     */
    public int getTailFreeSize()
    {
        return this.mMaxBytes - this.mDataOff - this.mDataBytes;
    }


    public static int test()
    {
        int ret = 0;

        ByteBufferEx box = new ByteBufferEx(10);

        assert (box.getActualDataLength() == 0);

        box.write((byte)0);
        assert (box.getActualDataLength() == 1);


        box.write((byte)1);
        assert (box.getActualDataLength() == 2);

        // empty
        box.empty();

        byte[] data = { 'H', 'E', 'L', 'L', 'O' };

        box.write(data);

        assert (box.getActualDataLength() == 5);

        box.eat(1);
        byte d[] = box.getData();
        assert (d.length == 4);

        assert (d[0] == 'E');
        assert (d[3] == 'O');

        return ret;
    }
}
