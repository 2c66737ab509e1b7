// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import java.util.*;

public class HostOutput {
    public static final List<String> LINES = Collections.synchronizedList(new ArrayList<>());
    public static void line(String kind, String text) { String l = "[" + kind + "] " + text; System.out.println(l); LINES.add(l); }
}
