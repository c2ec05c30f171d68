/*
 * Atoms and functors are interned in one synchronized table keyed by arity and name, so each pair
 * has a single instance and identity comparison is enough. toString quotes the name where the bare
 * name would not read back as the same atom.
 */
package com.googlecode.valnovik.lang;

import java.util.HashMap;

/**
 * An atom, or the name and arity of a structure. Each is made once, so they compare by identity.
 */
public final class SymbolTerm extends Term {
    private static final HashMap<String, SymbolTerm> TABLE = new HashMap<String, SymbolTerm>();
    private final String name;
    private final int arity;

    private SymbolTerm(String name, int arity) {
        this.name = name;
        this.arity = arity;
    }

    public static SymbolTerm intern(String name) {
        return intern(name, 0);
    }

    public static synchronized SymbolTerm intern(String name, int arity) {
        // For example, foo/2 is stored under 2/foo, so foo with arity 0 and foo with arity 2 stay
        // distinct.
        String key = arity + "/" + name;
        SymbolTerm s = TABLE.get(key);
        if (s == null)
            TABLE.put(key, s = new SymbolTerm(name, arity));
        return s;
    }

    public String name() {
        return name;
    }

    public int arity() {
        return arity;
    }

    public boolean isSymbol() {
        return true;
    }

    public String toString() {
        return quoted(name);
    }

    /**
     * The atom as writeq/1 writes it: in quotes unless it reads back as the same atom without.
     */
    public static String quoted(String name) {
        // These atoms print bare, except the comma, which is written as ','.
        if (name.equals("[]") || name.equals("!") || name.equals(";") || name.equals("{}")
            || name.equals(","))
            return name.equals(",") ? "','" : name;
        if (!name.isEmpty()) {
            char c = name.charAt(0);
            // An alphanumeric atom that starts with a lowercase letter, such as foo_1, needs no
            // quotes.
            if (c >= 'a' && c <= 'z' && name.chars().allMatch(ch -> Character.isLetterOrDigit(ch) || ch == '_'))
                return name;
            if (!name.startsWith("/*") && name.chars().allMatch(ch -> "+-*/\\^<>=~:.?@#&$".indexOf(ch) >= 0))
                return name;
        }
        // Anything else is quoted with quote, backslash, newline and tab escaped; Foo becomes
        // 'Foo'.
        StringBuilder sb = new StringBuilder("'");
        for (char c : name.toCharArray()) {
            switch (c) {
            case '\'': sb.append("\\'"); break;
            case '\\': sb.append("\\\\"); break;
            case '\n': sb.append("\\n"); break;
            case '\t': sb.append("\\t"); break;
            default: sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }
}
