package com.googlecode.valnovik.compiler;

import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.SymbolTerm;

import java.io.File;

/**
 * The compiler's start: {@code Compiler FILE.pl OUTDIR} compiles FILE.pl to OUTDIR/FILE.am and
 * that to Java sources under OUTDIR.
 */
public final class Compiler {
    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: java com.googlecode.valnovik.compiler.Compiler FILE.pl OUTDIR");
            System.exit(2);
        }
        new File(args[1]).mkdirs();
        SymbolTerm am = SymbolTerm.intern(new File(args[1], new File(args[0]).getName().replaceFirst("\\.pl$", "") + ".am").getPath());
        Prolog engine = new Prolog();
        if (!new Query(engine, "com.googlecode.valnovik.compiler.pl2am", "pl2am", SymbolTerm.intern(args[0]), am).next()
            || !new Query(engine, "com.googlecode.valnovik.compiler.am2j", "am2j", am, SymbolTerm.intern(args[1])).next()) {
            System.err.println("compilation of " + args[0] + " failed");
            System.exit(1);
        }
    }
}
