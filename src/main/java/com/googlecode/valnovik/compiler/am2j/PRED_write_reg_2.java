/*
 * Turns a register term into the Java text that names it and writes that text to the stream. exec
 * loads both arguments into engine registers, records the entry choice point with setB0, and
 * dispatches on the term. An unbound register goes to clause 1, an atom goes through con, a
 * structure goes through str by its functor, and the other kinds go to clause 23. In str, ea/1
 * heads a chain that tries clauses 3 to 11 in turn, and every other entry leads to a single
 * clause.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * write_reg(Reg, Stream) writes the Java of a register: a(N), y(N) and p(N) are locals of a
 * clause, arg(N) the fields of an entry, s(N), si(N) and sf(N) its constants, ea(N) the argument
 * registers of the engine, cont the continuation and econt the one of the engine.
 */
final class PRED_write_reg_2 extends Predicate.P2 {
    /**
     * s1 is the empty list; s2, the list [register], is the shared tail of both reports, s3 and
     * s81.
     */
    static final SymbolTerm s1 = SymbolTerm.intern("[]");
    static final ListTerm s2 = new ListTerm(SymbolTerm.intern("register"), s1);
    /** [unbound, register], the report of clause 1. */
    static final ListTerm s3 = new ListTerm(SymbolTerm.intern("unbound"), s2);
    /**
     * s16 is the econt key of con, and s17 is the engine.cont text beside it.
     */
    static final SymbolTerm s16 = SymbolTerm.intern("econt");
    static final SymbolTerm s17 = SymbolTerm.intern("engine.cont");
    /**
     * s18 is ea/1, both the str key for argument registers and the functor clause 11 checks before
     * it commits.
     */
    static final SymbolTerm s18 = SymbolTerm.intern("ea", 1);
    static final IntegerTerm si19 = new IntegerTerm(1);
    static final Term[] s20 = {si19};
    /**
     * Each ea(N) for N from 1 to 8 is built once next to its text engine.aregN, so a clause can
     * unify the register with the structure and write the symbol beside it. Clause 10 uses the
     * eighth pair, s49 and s50.
     */
    static final StructureTerm s21 = new StructureTerm(s18, s20);
    static final SymbolTerm s22 = SymbolTerm.intern("engine.areg1");
    static final IntegerTerm si23 = new IntegerTerm(2);
    static final Term[] s24 = {si23};
    static final StructureTerm s25 = new StructureTerm(s18, s24);
    static final SymbolTerm s26 = SymbolTerm.intern("engine.areg2");
    static final IntegerTerm si27 = new IntegerTerm(3);
    static final Term[] s28 = {si27};
    static final StructureTerm s29 = new StructureTerm(s18, s28);
    static final SymbolTerm s30 = SymbolTerm.intern("engine.areg3");
    static final IntegerTerm si31 = new IntegerTerm(4);
    static final Term[] s32 = {si31};
    static final StructureTerm s33 = new StructureTerm(s18, s32);
    static final SymbolTerm s34 = SymbolTerm.intern("engine.areg4");
    static final IntegerTerm si35 = new IntegerTerm(5);
    static final Term[] s36 = {si35};
    static final StructureTerm s37 = new StructureTerm(s18, s36);
    static final SymbolTerm s38 = SymbolTerm.intern("engine.areg5");
    static final IntegerTerm si39 = new IntegerTerm(6);
    static final Term[] s40 = {si39};
    static final StructureTerm s41 = new StructureTerm(s18, s40);
    static final SymbolTerm s42 = SymbolTerm.intern("engine.areg6");
    static final IntegerTerm si43 = new IntegerTerm(7);
    static final Term[] s44 = {si43};
    static final StructureTerm s45 = new StructureTerm(s18, s44);
    static final SymbolTerm s46 = SymbolTerm.intern("engine.areg7");
    static final IntegerTerm si47 = new IntegerTerm(8);
    static final Term[] s48 = {si47};
    static final StructureTerm s49 = new StructureTerm(s18, s48);
    static final SymbolTerm s50 = SymbolTerm.intern("engine.areg8");
    /** Arguments from the ninth on are in engine.aregs[0..]. */
    static final IntegerTerm si51 = new IntegerTerm(9);
    static final SymbolTerm s52 = SymbolTerm.intern("aregs", 1);
    static final SymbolTerm s53 = SymbolTerm.intern("]");
    /**
     * Each other register kind has two symbols: the arity-1 functor, used as its str key, and the
     * bare name spelled the same.
     */
    static final SymbolTerm s56 = SymbolTerm.intern("a", 1);
    static final SymbolTerm s57 = SymbolTerm.intern("a");
    static final SymbolTerm s58 = SymbolTerm.intern("arg", 1);
    static final SymbolTerm s59 = SymbolTerm.intern("arg");
    static final SymbolTerm s60 = SymbolTerm.intern("s", 1);
    static final SymbolTerm s61 = SymbolTerm.intern("s");
    static final SymbolTerm s62 = SymbolTerm.intern("si", 1);
    static final SymbolTerm s63 = SymbolTerm.intern("si");
    static final SymbolTerm s64 = SymbolTerm.intern("sf", 1);
    static final SymbolTerm s65 = SymbolTerm.intern("sf");
    static final SymbolTerm s66 = SymbolTerm.intern("y", 1);
    static final SymbolTerm s67 = SymbolTerm.intern("y");
    static final SymbolTerm s68 = SymbolTerm.intern("p", 1);
    static final SymbolTerm s69 = SymbolTerm.intern("p");
    /**
     * cont and null are atoms, not structures, so they are keys of con rather than of str.
     */
    static final SymbolTerm s70 = SymbolTerm.intern("cont");
    static final SymbolTerm s71 = SymbolTerm.intern("null");
    /**
     * s72 is the very symbol s52. Clause 11 builds aregs(N - 9) with it and str keys clause 22 on
     * it, so the two always agree.
     */
    static final SymbolTerm s72 = s52;
    /**
     * s73 and s53 are the text before and after an aregs index.
     */
    static final SymbolTerm s73 = SymbolTerm.intern("engine.aregs[");
    /** [is, not, a, register], the report of clause 23 after the term. */
    static final ListTerm s81 = new ListTerm(SymbolTerm.intern("is"), new ListTerm(SymbolTerm.intern("not"),
        new ListTerm(SymbolTerm.intern("a"), s2)));
    /**
     * One instance per clause and dispatch step, created once and shared by every call; the
     * clauses take the call's arguments from the engine registers that exec fills.
     */
    static final Operation write_reg_2_1 = new PRED_write_reg_2_1();
    static final Operation write_reg_2_2 = new PRED_write_reg_2_2();
    static final Operation write_reg_2_3 = new PRED_write_reg_2_3();
    static final Operation write_reg_2_4 = new PRED_write_reg_2_4();
    static final Operation write_reg_2_5 = new PRED_write_reg_2_5();
    static final Operation write_reg_2_6 = new PRED_write_reg_2_6();
    static final Operation write_reg_2_7 = new PRED_write_reg_2_7();
    static final Operation write_reg_2_8 = new PRED_write_reg_2_8();
    static final Operation write_reg_2_9 = new PRED_write_reg_2_9();
    static final Operation write_reg_2_10 = new PRED_write_reg_2_10();
    static final Operation write_reg_2_11 = new PRED_write_reg_2_11();
    static final Operation write_reg_2_13 = new PRED_write_reg_2_13();
    static final Operation write_reg_2_14 = new PRED_write_reg_2_14();
    static final Operation write_reg_2_15 = new PRED_write_reg_2_15();
    static final Operation write_reg_2_16 = new PRED_write_reg_2_16();
    static final Operation write_reg_2_17 = new PRED_write_reg_2_17();
    static final Operation write_reg_2_18 = new PRED_write_reg_2_18();
    static final Operation write_reg_2_19 = new PRED_write_reg_2_19();
    static final Operation write_reg_2_20 = new PRED_write_reg_2_20();
    static final Operation write_reg_2_21 = new PRED_write_reg_2_21();
    static final Operation write_reg_2_22 = new PRED_write_reg_2_22();
    static final Operation write_reg_2_23 = new PRED_write_reg_2_23();
    static final Operation write_reg_2_con = new PRED_write_reg_2_con();
    static final Operation write_reg_2_con_0 = new PRED_write_reg_2_con_0();
    static final Operation write_reg_2_con_0_1 = new PRED_write_reg_2_con_0_1();
    static final Operation write_reg_2_str = new PRED_write_reg_2_str();
    static final Operation write_reg_2_str_0 = new PRED_write_reg_2_str_0();
    static final Operation write_reg_2_str_0_1 = new PRED_write_reg_2_str_0_1();
    static final Operation write_reg_2_str_0_2 = new PRED_write_reg_2_str_0_2();
    static final Operation write_reg_2_str_0_3 = new PRED_write_reg_2_str_0_3();
    static final Operation write_reg_2_str_0_4 = new PRED_write_reg_2_str_0_4();
    static final Operation write_reg_2_str_0_5 = new PRED_write_reg_2_str_0_5();
    static final Operation write_reg_2_str_0_6 = new PRED_write_reg_2_str_0_6();
    static final Operation write_reg_2_str_0_7 = new PRED_write_reg_2_str_0_7();
    static final Operation write_reg_2_str_0_8 = new PRED_write_reg_2_str_0_8();
    /** Any term that is no register goes to clause 23 alone. */
    static final Operation write_reg_2_int = write_reg_2_23;
    /**
     * The capacities match the entries put in below: three atoms and nine functors.
     */
    static final HashMap<Term, Operation> con = new HashMap<Term, Operation>(3);
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(9);
    static {
        con.put(s16, write_reg_2_con_0);
        con.put(s70, write_reg_2_20);
        con.put(s71, write_reg_2_21);
        str.put(s18, write_reg_2_str_0);
        str.put(s56, write_reg_2_13);
        str.put(s58, write_reg_2_14);
        str.put(s60, write_reg_2_15);
        str.put(s62, write_reg_2_16);
        str.put(s64, write_reg_2_17);
        str.put(s66, write_reg_2_18);
        str.put(s68, write_reg_2_19);
        str.put(s72, write_reg_2_22);
    }

    public PRED_write_reg_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        // Clauses read these registers, not the fields, so all three are set before dispatch.
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.cont = cont;
        // Records the choice point at entry, which clause 1 cuts back to through engine.B0.
        engine.setB0();
        // Example: ea(12) is a structure, so str sends it down the ea/1 chain; clause 10 fails to
        // unify it with ea(8), and clause 11 calls write_reg again on aregs(3). write_reg_2_int
        // fills the other three slots, so those kinds reach clause 23 directly.
        return engine.switch_on_term(write_reg_2_1, write_reg_2_int, write_reg_2_int, write_reg_2_con,
            write_reg_2_str, write_reg_2_int);
    }
}
