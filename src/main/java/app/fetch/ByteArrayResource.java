/*
 * Wraps a non-null byte array as a Glide Resource. get returns that same array, and the reported
 * size is its length in bytes.
 */
package app.fetch;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] byteArray) {
        data = Preconditions.checkNotNull(byteArray);
    }


    @Override
    public byte[] get() {
        return data;
    }

    /**
     * Recycling is a no-op, so the array is left untouched.
     */
    @Override
    public void recycle() {

    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
