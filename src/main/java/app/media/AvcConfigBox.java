/*
 * Serializes an 'avcC' box body from a profile, a level and two lists of ByteBuffers. It writes
 * five fixed header bytes, then a counted run of length-prefixed entries for each list. Box.write
 * adds the box header around this body.
 */
package app.media;

import app.boxes.BoxType;
import app.buffers.Buffers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class AvcConfigBox extends Box {

  public ArrayList sequenceParameterSets = new ArrayList();

  public final int profile;

  public final int level;

  public final ArrayList pictureParameterSets;

  public AvcConfigBox(int i, int i2, ArrayList arrayList, ArrayList arrayList2) {
    super(new BoxType("avcC"));
    new ArrayList();
    this.profile = i;
    this.level = i2;
    this.sequenceParameterSets = arrayList;
    this.pictureParameterSets = arrayList2;
  }

  @Override
  public final void writeContent(ByteBuffer byteBuffer) {
    byteBuffer.put((byte) 1);
    byteBuffer.put((byte) this.profile);
    byteBuffer.put((byte) 0);
    byteBuffer.put((byte) this.level);
    byteBuffer.put((byte) -1);
    ArrayList arrayList = this.sequenceParameterSets;
    // The count shares its byte with three set high bits, so two sets write 226 (224 | 2).
    byteBuffer.put((byte) (arrayList.size() | 224));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      ByteBuffer byteBuffer2 = (ByteBuffer) it.next();
      // The length counts the fixed byte written next, so a 10-byte buffer gets length 11.
      byteBuffer.putShort((short) (byteBuffer2.remaining() + 1));
      byteBuffer.put((byte) 103);
      Buffers.write(byteBuffer, byteBuffer2);
    }
    // This count takes the whole byte, with no high bits set.
    arrayList = this.pictureParameterSets;
    byteBuffer.put((byte) arrayList.size());
    Iterator it2 = arrayList.iterator();
    while (it2.hasNext()) {
      ByteBuffer byteBuffer3 = (ByteBuffer) it2.next();
      byteBuffer.putShort((short) (byteBuffer3.remaining() + 1));
      byteBuffer.put((byte) 104);
      Buffers.write(byteBuffer, byteBuffer3);
    }
  }
}
