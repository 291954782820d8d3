/*
 * Lets Glide read a ByteBuffer more than once. The Factory wraps each buffer it is given without
 * copying it. Each rewindAndGet call sets the position back to zero and returns the same buffer,
 * so every reader starts from the first byte.
 */
package app.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements com.bumptech.glide.load.data.DataRewinder<ByteBuffer> {


    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Rewind to the start so the buffer can be read again
        ((Buffer) (buffer)).position(0);
        return buffer;
    }

    /**
     * Nothing to release: the buffer is neither cleared nor changed here.
     */
    @Override
    public void cleanup() {

    }


    /**
     * Glide matches this factory to data by the ByteBuffer class returned from getDataClass.
     */
    public static class Factory implements com.bumptech.glide.load.data.DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public com.bumptech.glide.load.data.DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }
}
