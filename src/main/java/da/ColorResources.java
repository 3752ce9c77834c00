package da;

/** The same ids as common.ColorResources. */
public class ColorResources extends common.ColorResources {
}
