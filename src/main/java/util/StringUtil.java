package util;

public class StringUtil {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends each part to the builder and returns its whole text.
     */
    public static String buildString(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
