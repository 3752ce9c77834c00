package da;

/** The same ids as common.IdResources. */
public class IdResources extends common.IdResources {
}
