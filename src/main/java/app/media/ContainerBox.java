/*
 * Abstract Box that hands a null header to Box; subclasses write the content.
 */
package app.media;

public abstract class ContainerBox extends Box {
  protected ContainerBox() {
    super(null);
  }
}
