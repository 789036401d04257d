/*
 * Plain PNG images for the stand-in server (guide pages, covers): one solid colour each.
 */
package kbdao.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Encodes a solid-colour RGB PNG whose colour is picked by index modulo the palette: each row is a
 * zero filter byte then pixel bytes, deflated into one IDAT chunk; each CRC32 covers type and
 * body.
 */
class Png {

    private static final int[] COLOURS = {0x20B18B, 0xF5A623, 0x8E6FE0, 0x3F7BF6, 0xE2574C};

    static byte[] solid(int width, int height, int index) throws IOException {
        int rgb = COLOURS[Math.floorMod(index, COLOURS.length)];
        byte[] rows = new byte[height * (1 + width * 3)];
        for (int y = 0, p = 0; y < height; y++) {
            rows[p++] = 0;
            for (int x = 0; x < width; x++) {
                rows[p++] = (byte) (rgb >> 16);
                rows[p++] = (byte) (rgb >> 8);
                rows[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", z.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        out.writeInt(body.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
