package da;

/** The same ids as common.StringResources. */
public class StringResources extends common.StringResources {
}
