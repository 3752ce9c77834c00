package da;

/** The same ids as common.StyleResources. */
public class StyleResources extends common.StyleResources {
}
