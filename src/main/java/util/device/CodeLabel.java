/*
 * Maps the liveness action codes "1" to "4" to display labels; any other code gives an empty
 * string, and a null code throws.
 */
package util.device;

public class CodeLabel {
    public static String mapCode(String code) {
        switch (code) {
            case "1":
                return "眨眨眼";
            case "2":
                return "张张嘴";
            case "3":
                return "点点头";
            case "4":
                return "摇摇头";
            default:
                return "";
        }
    }
}
