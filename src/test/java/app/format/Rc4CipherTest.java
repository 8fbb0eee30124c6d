package app.format;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Rc4CipherTest {

    @Test
    public void writeEncryptsTheKnownVector() {
        Rc4Cipher cipher = new Rc4Cipher();
        cipher.setKey("Key".getBytes(StandardCharsets.US_ASCII));
        byte[] data = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        cipher.write(data);
        assertArrayEquals(new byte[] {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A, (byte) 0xD3}, data);
    }
}
