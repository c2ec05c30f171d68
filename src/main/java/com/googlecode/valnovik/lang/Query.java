package com.googlecode.valnovik.lang;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Runs a goal for a Java caller: the predicate is found by its package and name, and each call
 * of next() gives the following solution.
 */
public final class Query {
    public static final String BUILTIN = "com.googlecode.valnovik.builtin";
    private static final HashMap<String, Constructor<?>> CONSTRUCTORS = new HashMap<String, Constructor<?>>();
    private static final HashSet<String> INITIALIZED = new HashSet<String>();
    /** Where the goal goes on success, and where it goes when no choice point is left. */
    private static final Operation SUCCESS = new Stop(), NO_MORE = new Stop();
    private final Prolog engine;

    private static final class Stop extends Operation {
        public Operation exec(Prolog engine) {
            return this;
        }
    }
    private Operation code;
    private boolean done;

    /**
     * The goal name(args...) of the package pkg, or of the builtins where pkg has no such
     * predicate.
     */
    public Query(Prolog engine, String pkg, String name, Term... args) {
        this.engine = engine;
        Operation goal = predicate(pkg, name, args, SUCCESS);
        if (goal == null)
            goal = predicate(BUILTIN, name, args, SUCCESS);
        if (goal == null)
            throw existenceError(name, args.length);
        engine.setB0();
        // The bottom choice point has NO_MORE as its alternative, so when every other alternative
        // has failed, next() reports no more.
        code = engine.jtry0(goal, NO_MORE);
    }

    /**
     * Finds the next solution; false when there is none. An uncaught Prolog error is thrown.
     */
    public boolean next() {
        if (done)
            return false;
        // The first call runs the goal; each later call backtracks into the newest choice point
        // for another solution.
        Operation p = code == null ? engine.fail() : code;
        code = null;
        try {
            while (p != SUCCESS && p != NO_MORE)
                p = p.exec(engine);
        } catch (RuntimeException e) {
            // After an error the query is spent: later calls of next() return false.
            done = true;
            throw e;
        }
        // The loop stops only at SUCCESS or NO_MORE, and only NO_MORE ends the query.
        done = p == NO_MORE;
        return !done;
    }

    /**
     * Runs name(args...) of the package to its first solution for a Java caller, keeping its
     * bindings and dropping its choice points; false when it fails. The engine is left as the
     * caller had it.
     */
    public static boolean once(Prolog engine, String pkg, String name, Term... args) {
        int b0 = engine.B0;
        Operation cont = engine.cont;
        // The Query constructor calls setB0 and the goal changes cont, so both are saved here and
        // put back in finally.
        engine.setB0();
        int height = engine.B0;
        try {
            return new Query(engine, pkg, name, args).next();
        } finally {
            engine.cut(height);
            // Choice points are cut before B0 is put back, so the caller's own choice points stay.
            engine.B0 = b0;
            engine.cont = cont;
        }
    }

    public static BuiltinException existenceError(String name, int arity) {
        return new BuiltinException(new StructureTerm(SymbolTerm.intern("existence_error", 2),
            new Term[] {SymbolTerm.intern("procedure"), new StructureTerm(SymbolTerm.intern("/", 2),
                new Term[] {SymbolTerm.intern(name), new IntegerTerm(arity)})}));
    }

    /**
     * The goal name(args...) with continuation cont, made from the class PRED_name_arity of the
     * package; null where the package has no such class. The package is initialized first, so its
     * dynamic predicates are there either way.
     */
    public static Operation predicate(String pkg, String name, Term[] args, Operation cont) {
        initialize(pkg);
        Constructor<?> c = constructor(pkg + ".PRED_" + encode(name) + "_" + args.length);
        if (c == null)
            return null;
        Object[] params = new Object[args.length + 1];
        System.arraycopy(args, 0, params, 0, args.length);
        params[args.length] = cont;
        try {
            return (Operation) c.newInstance(params);
        } catch (InvocationTargetException e) {
            // Unwraps an error thrown by the predicate's constructor so that a BuiltinException
            // reaches the caller as itself.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs '$init'/0 of a compiled package before its first predicate: it asserts the clauses of the
     * package's dynamic predicates and runs its directives.
     */
    private static void initialize(String pkg) {
        synchronized (INITIALIZED) {
            // The package is marked before '$init' runs, so '$init' runs at most once per package,
            // even when it calls into that same package.
            if (!INITIALIZED.add(pkg) || constructor(pkg + ".PRED_$init_0") == null)
                return;
        }
        // Runs on a new engine and outside the lock, so the directives leave the caller's
        // registers and trail as they were.
        new Query(new Prolog(), pkg, "$init").next();
    }

    private static synchronized Constructor<?> constructor(String className) {
        // Misses are cached as null too, so a missing class is looked up only once.
        if (CONSTRUCTORS.containsKey(className))
            return CONSTRUCTORS.get(className);
        Constructor<?> found = null;
        try {
            Class<?> cls = Class.forName(className);
            // The constructor that takes the arguments and then the continuation last; if several
            // match, the last one found is kept.
            if (Operation.class.isAssignableFrom(cls))
                for (Constructor<?> c : cls.getDeclaredConstructors())
                    if (c.getParameterCount() > 0
                        && c.getParameterTypes()[c.getParameterCount() - 1] == Operation.class) {
                        c.setAccessible(true);
                        found = c;
                    }
        } catch (ClassNotFoundException e) {
            // no such predicate in this package
        }
        CONSTRUCTORS.put(className, found);
        return found;
    }

    /**
     * A predicate name as it stands in a class name: a character outside [A-Za-z0-9_$] is written
     * as $ and four hex digits.
     */
    public static String encode(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // The c < 128 test keeps out non-ASCII letters; =.. is written as $003D$002E$002E, and
            // $init stays as it is.
            if (c < 128 && (Character.isLetterOrDigit(c) || c == '_' || c == '$'))
                sb.append(c);
            else
                sb.append(String.format("$%04X", (int) c));
        }
        return sb.toString();
    }
}
