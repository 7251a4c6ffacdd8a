/*
 * Base for boxes that serialize into a ByteBuffer. write reserves an 8-byte header, lets the
 * subclass fill in the body through writeContent, then returns to the start to store the total
 * size and the four-character type. findBoxes walks NodeBox children along a path of type names,
 * and describe and toString print the type in quotes.
 */
package app.media;

import app.boxes.BoxType;
import app.bytes.Feature;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class Box {

  public final BoxType header;

  public Box(BoxType boxType) {
    this.header = boxType;
  }

  public abstract void writeContent(ByteBuffer byteBuffer);

  public void describe(StringBuilder sb) {
    StringBuilder stringBuilder = new StringBuilder("'");
    stringBuilder.append(this.header.type);
    stringBuilder.append("'");
    sb.append(stringBuilder.toString());
  }

  // Writes the content first, then fills in the header with the resulting size
  public final void write(ByteBuffer byteBuffer) {
    // The duplicate keeps the start position, so the header can be written there once the body's
    // size is known.
    ByteBuffer duplicate = byteBuffer.duplicate();
    int min = Math.min(byteBuffer.remaining(), 8);
    ((Buffer) byteBuffer).position(byteBuffer.position() + min);
    writeContent(byteBuffer);
    // The body length excludes the reserved header, so a 100-byte body gives size 108.
    long position = byteBuffer.position() - duplicate.position() - 8;
    BoxType boxType = this.header;
    long j = boxType.size;
    long size = (j > 4294967296L ? 16L : 8L) + position;
    boxType.size = size;
    // Only 8 header bytes were reserved, so a size past 4294967296 throws here.
    if ((size > 4294967296L ? 16L : 8L) != 8) {
      throw new AssertionError();
    }
    duplicate.putInt(size > 4294967296L ? 1 : (int) size);
    duplicate.put(Feature.toBytes(boxType.type));
    long j2 = boxType.size;
    if (j2 > 4294967296L) {
      duplicate.putLong(j2);
    }
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    describe(stringBuilder);
    return stringBuilder.toString();
  }

  // Collects the boxes matching the type path; a null path entry matches any type
  public static void findBoxes(Box box, LinkedList linkedList, LinkedList linkedList2) {
    String str;
    if (linkedList.size() > 0) {
      str = (String) linkedList.remove(0);
      if (box instanceof NodeBox) {
        Iterator it = ((NodeBox) box).children.iterator();
        while (it.hasNext()) {
          Box box2 = (Box) it.next();
          if (str == null || str.equals(box2.header.type)) {
            findBoxes(box2, linkedList, linkedList2);
          }
        }
      }
      // Putting the popped entry back restores the path for the caller's next sibling.
      linkedList.add(0, str);
      return;
    }
    // An empty path matches the box itself. A non-NodeBox with path entries left yields nothing.
    linkedList2.add(box);
  }
}
