/*
 * Translates the instruction terms one at a time. Each exec handles the current term and builds a
 * chain of Operations that reads the next term from In and runs a fresh instance on it, so the
 * loop goes through continuations rather than the Java stack. A chain is built by wrapping, so the
 * Operation made last runs first. Between steps, state passes through the current_package fact and
 * through the import list set on the next instance.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_read_2;
import com.googlecode.valnovik.builtin.PRED_retractall_1;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * am2j_code(Instr, In, Dir, Package, Out): writes Instr and the instructions read after it from In
 * to Java, up to end_of_file. package(P) makes P the package of the predicates that follow (the
 * fact current_package/1 of this package); import_package(P, What) makes the files that follow
 * import the package P, or its predicate What if that is not *; the label main(Name/Arity, _):[]
 * ends the file on Out and opens the file of that predicate; every instruction is written by
 * write_java/2.
 */
final class PRED_am2j_code_5 extends Predicate.P4 {
    static final SymbolTerm END_OF_FILE = SymbolTerm.intern("end_of_file");
    static final SymbolTerm PACKAGE = SymbolTerm.intern("package", 1);
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm MAIN = SymbolTerm.intern("main", 2);
    static final SymbolTerm SLASH = SymbolTerm.intern("/", 2);
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm AM2J = SymbolTerm.intern("com.googlecode.valnovik.compiler.am2j");
    static final SymbolTerm CURRENT_PACKAGE = SymbolTerm.intern("current_package", 1);
    static final IntegerTerm INDENT = new IntegerTerm(4);
    static final SymbolTerm PACKAGE_TEXT = SymbolTerm.intern("package ");
    static final SymbolTerm IMPORTS_TEXT = SymbolTerm.intern(";\n\nimport com.googlecode.valnovik.lang.*;");
    static final SymbolTerm HASHMAP_TEXT = SymbolTerm.intern("\n\nimport java.util.HashMap;");
    static final SymbolTerm IMPORT = SymbolTerm.intern("import_package", 2);
    static final SymbolTerm IMPORT_TEXT = SymbolTerm.intern("\nimport ");
    static final SymbolTerm ALL = SymbolTerm.intern("*");
    /**
     * Out, the stream of the open file; it is unbound when started from am2j.
     */
    private final Term arg5;
    /** The import_package/2 instructions read since package/1, the last first. */
    private Term imports = NIL;

    public PRED_am2j_code_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        this.cont = cont;
    }

    /**
     * Qualifies current_package(P) with this package so that retractall and assert reach the same
     * fact; a fresh P matches any such fact.
     */
    static Term currentPackage(Term p) {
        return new StructureTerm(COLON, new Term[] {AM2J, new StructureTerm(CURRENT_PACKAGE, new Term[] {p})});
    }

    public Operation exec(Prolog engine) {
        Term x = arg1.dereference();
        // At end_of_file no read follows: the open file, if any, is closed and cont runs.
        if (x == END_OF_FILE)
            return new PRED_$dummy_2_am2j$002Epl_2(arg5, INDENT, cont);
        Term next = new VariableTerm(engine);
        // Retracting before asserting leaves at most one current_package fact. The next instance
        // starts with no imports, since the field is not passed on.
        if (x.isStructure() && ((StructureTerm) x).functor() == PACKAGE) {
            Term pkg = ((StructureTerm) x).args()[0];
            Operation p = new PRED_am2j_code_5(next, arg2, arg3, pkg, arg5, cont);
            p = new PRED_read_2(arg2, next, p);
            return new PRED_retractall_1(currentPackage(new VariableTerm(engine)),
                new PRED_assert_1(currentPackage(pkg), p));
        }
        // Only a main label gets a fresh Out, which am2j_open binds later.
        Term[] indicator = mainIndicator(x);
        Term out = indicator == null ? arg5 : new VariableTerm(engine);
        PRED_am2j_code_5 rest = new PRED_am2j_code_5(next, arg2, arg3, arg4, out, cont);
        // Imports are prepended, the last read first, and carried to the next instance; an import
        // itself writes nothing.
        boolean imported = x.isStructure() && ((StructureTerm) x).functor() == IMPORT;
        rest.imports = imported ? new ListTerm(x, imports) : imports;
        Operation p = new PRED_read_2(arg2, next, rest);
        if (imported)
            return p;
        p = new PRED_write_java_2(x, out, p);
        if (indicator == null)
            return p;
        // The run order is the reverse of the building order: close the old file, build the path,
        // open it, write the package line, the imports, the HashMap import and a newline, then the
        // label.
        p = new PRED_nl_1(out, p);
        p = new PRED_write_2(out, HASHMAP_TEXT, p);
        // Wrapping starts from the list head, so the head, read last, is written last; imports
        // read as A then B come out as A then B.
        for (Term t = imports; t.isList(); t = ((ListTerm) t).cdr()) {
            Term[] args = ((StructureTerm) ((ListTerm) t).car()).args();
            p = new PRED_write_2(out, SymbolTerm.intern(";"), p);
            p = args[1].dereference() == ALL ? new PRED_write_2(out, ALL, p)
                : new PRED_write_class_name_2(args[1], out, p);
            p = new PRED_write_2(out, SymbolTerm.intern("."), p);
            p = new PRED_write_package_2(args[0], out, p);
            p = new PRED_write_2(out, IMPORT_TEXT, p);
        }
        p = new PRED_write_2(out, IMPORTS_TEXT, p);
        p = new PRED_write_package_2(arg4, out, p);
        p = new PRED_write_2(out, PACKAGE_TEXT, p);
        // The path codes are Dir, '/', the package with dots made slashes, '/PRED_', the encoded
        // name, '_', the arity and '.java'. Dir out, package a.b and foo/2 give out/a/b/PRED_,
        // then the encoding of foo, then _2.java.
        Term path = new VariableTerm(engine);
        Term file = new VariableTerm(engine);
        p = new PRED_am2j_open_2(PRED_write_class_name_2.codesOf(name(arg3) + "/", path), out, p);
        p = new PRED_pred_encoding_3(PRED_write_class_name_2.codesOf(name(indicator[0]), NIL), file,
            PRED_write_class_name_2.codesOf("_" + indicator[1].dereference() + ".java", NIL), p);
        p = new PRED_package_encoding_3(PRED_write_class_name_2.codesOf(name(arg4), NIL), path,
            PRED_write_class_name_2.codesOf("/PRED_", file), p);
        // On the first main label Out is still unbound, so nothing is closed.
        return new PRED_$dummy_2_am2j$002Epl_2(arg5, INDENT, p);
    }

    /**
     * Dir, the package and the name must be atoms; any other term, an unbound one included, throws
     * IllegalTypeException.
     */
    private static String name(Term t) {
        t = t.dereference();
        if (!t.isSymbol())
            throw new IllegalTypeException("atom", t);
        return ((SymbolTerm) t).name();
    }

    /** Name and Arity of the label main(Name/Arity, _):[] that starts a predicate; null for any other. */
    private static Term[] mainIndicator(Term x) {
        if (!x.isStructure() || ((StructureTerm) x).functor() != COLON)
            return null;
        Term label = ((StructureTerm) x).args()[0].dereference();
        if (!label.isStructure() || ((StructureTerm) label).functor() != MAIN)
            return null;
        Term indicator = ((StructureTerm) label).args()[0].dereference();
        if (!indicator.isStructure() || ((StructureTerm) indicator).functor() != SLASH)
            return null;
        return ((StructureTerm) indicator).args();
    }
}
