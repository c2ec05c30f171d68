/*
 * Dispatch entry for write_constructor/2. It moves its two arguments and continuation into the
 * engine registers, records the cut barrier, and lets switch_on_term choose among the clause
 * operations held in static fields. The interned symbols are the pieces of text those clause
 * operations write, and the integer constants are numeric arguments they share.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * write_constructor(Name/Arity, Out) writes the constructor of an entry: clause 1 writes its head
 * and one line for each argument, then fails; clause 2 writes its end.
 */
final class PRED_write_constructor_2 extends Predicate.P2 {
    static final SymbolTerm s1 = SymbolTerm.intern("/", 2);
    static final IntegerTerm si2 = new IntegerTerm(4);
    static final SymbolTerm s3 = SymbolTerm.intern("public ");
    static final SymbolTerm s4 = SymbolTerm.intern("(");
    static final SymbolTerm s5 = SymbolTerm.intern(") {");
    static final IntegerTerm si6 = new IntegerTerm(0);
    static final IntegerTerm si7 = new IntegerTerm(1);
    static final IntegerTerm si8 = new IntegerTerm(8);
    static final SymbolTerm s9 = SymbolTerm.intern("this.");
    static final SymbolTerm s10 = SymbolTerm.intern("arg");
    static final SymbolTerm s11 = SymbolTerm.intern(" = ");
    static final SymbolTerm s12 = SymbolTerm.intern("a");
    static final SymbolTerm s13 = SymbolTerm.intern(";");
    static final SymbolTerm s14 = SymbolTerm.intern("this.cont = cont;");
    static final SymbolTerm s15 = SymbolTerm.intern("}");
    /**
     * These are created once when the class loads and reused by every call, so each call's data
     * must travel in the engine registers set by exec.
     */
    static final Operation write_constructor_2_var = new PRED_write_constructor_2_var();
    static final Operation write_constructor_2_var_1 = new PRED_write_constructor_2_var_1();
    static final Operation write_constructor_2_1 = new PRED_write_constructor_2_1();
    static final Operation write_constructor_2_2 = new PRED_write_constructor_2_2();

    public PRED_write_constructor_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.cont = cont;
        // setB0 records the current choice point as the cut barrier before dispatch, so a cut in
        // the chosen clause drops only the alternatives made by this call.
        engine.setB0();
        // Only Name/Arity can match clause 1; the var chain tries both clauses.
        return engine.switch_on_term(write_constructor_2_var, write_constructor_2_2, write_constructor_2_2,
            write_constructor_2_2, write_constructor_2_var, write_constructor_2_2);
    }
}
