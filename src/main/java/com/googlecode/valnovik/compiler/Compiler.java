/*
 * Checks the arguments, creates OUTDIR, then runs two Prolog queries on one engine. pl2am in the
 * compiler.pl2am package turns FILE.pl into the .am file, and am2j turns that into Java; am2j runs
 * only if pl2am succeeds.
 */
package com.googlecode.valnovik.compiler;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.io.File;

/**
 * The compiler's start: {@code Compiler FILE.pl OUTDIR [OPTION...]} compiles FILE.pl to OUTDIR/FILE.am
 * with the compiler options given, and that to Java sources under OUTDIR.
 */
public final class Compiler {
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: java com.googlecode.valnovik.compiler.Compiler FILE.pl OUTDIR [OPTION...]");
            System.exit(2);
        }
        new File(args[1]).mkdirs();
        // The .am path keeps only the file name minus a final .pl, so src/foo.pl with OUTDIR out
        // gives out/foo.am.
        SymbolTerm am = SymbolTerm.intern(new File(args[1], new File(args[0]).getName().replaceFirst("\\.pl$", "") + ".am").getPath());
        Term options = SymbolTerm.intern("[]");
        // Built from the end so the option atoms keep their command-line order.
        for (int i = args.length - 1; i >= 2; i--)
            options = new ListTerm(SymbolTerm.intern(args[i]), options);
        Prolog engine = new Prolog();
        try {
            if (new Query(engine, "com.googlecode.valnovik.compiler.pl2am", "pl2am", SymbolTerm.intern(args[0]), am, options).next()
                && new Query(engine, "com.googlecode.valnovik.compiler.am2j", "am2j", am, SymbolTerm.intern(args[1])).next())
                return;
            System.err.println("compilation of " + args[0] + " failed");
        } catch (BuiltinException e) {
            System.out.print("error: ");
            new Query(engine, "user", "writeq", e.term).next();
            System.out.println();
        }
        System.exit(1);
    }
}
