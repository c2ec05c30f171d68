/*
 * Dispatches a goal to the clauses of $meta_call/5 by its kind. exec copies the five arguments and
 * the continuation into the engine's registers, records the choice point height, and lets
 * switch_on_term pick the next step from the goal in the first register. An unbound goal goes to
 * clause 1, an atom to the con step, a structure to the str step, and numbers and lists to the int
 * chain. The con and str maps send each control construct, debugger command or database goal to
 * its own chain of clause steps, all built once when the class loads.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * Runs the goal a1 of package a2. a3 is the choice point height that a cut in the goal cuts back
 * to, or no inside the condition of an if-then-else; a4 is the depth the debugger prints; a5 is
 * the goal that call/1 was given.
 */
final class PRED_$meta_call_5 extends Predicate.P4 {
    /**
     * The cut atom is the first key of con, so a bare ! goal reaches a chain of its own clauses.
     */
    static final SymbolTerm s1 = SymbolTerm.intern("!");
    /**
     * Interned with arity 1, so it is the functor of a call(G) goal, the symbol that
     * StructureTerm.functor() gives, not the plain atom call.
     */
    static final SymbolTerm s2 = SymbolTerm.intern("call", 1);
    static final IntegerTerm si3 = new IntegerTerm(1);
    static final SymbolTerm s4 = SymbolTerm.intern("var");
    /**
     * trace, debug, notrace and nodebug are interned without arity, so as con keys they match only
     * the bare atoms, not goals like trace(X).
     */
    static final SymbolTerm s5 = SymbolTerm.intern("trace");
    static final SymbolTerm s6 = SymbolTerm.intern("debug");
    static final SymbolTerm s7 = SymbolTerm.intern("notrace");
    static final SymbolTerm s8 = SymbolTerm.intern("nodebug");
    /**
     * spy and nospy carry arity 1, so only spy(Spec) and nospy(Spec) reach their str chains; the
     * bare atom spy is a key of neither map.
     */
    static final SymbolTerm s9 = SymbolTerm.intern("spy", 1);
    static final SymbolTerm s10 = SymbolTerm.intern("nospy", 1);
    /**
     * These are the control constructs keyed in str, (A, B), (A ; B), (A -> B) and M : G, each by
     * its arity-2 functor.
     */
    static final SymbolTerm s11 = SymbolTerm.intern(",", 2);
    static final SymbolTerm s12 = SymbolTerm.intern(";", 2);
    static final SymbolTerm s13 = SymbolTerm.intern("->", 2);
    static final SymbolTerm s14 = SymbolTerm.intern(":", 2);
    static final SymbolTerm s15 = SymbolTerm.intern("\\+", 1);
    static final SymbolTerm s16 = SymbolTerm.intern("fail");
    static final SymbolTerm s17 = SymbolTerm.intern("true");
    /**
     * The database and all-solutions goals keyed in str, each by its exact arity, so assert/1 is a
     * key while assert/2 would not be.
     */
    static final SymbolTerm s35 = SymbolTerm.intern("clause", 2);
    static final SymbolTerm s36 = SymbolTerm.intern("findall", 3);
    static final SymbolTerm s37 = SymbolTerm.intern("assert", 1);
    static final SymbolTerm s38 = SymbolTerm.intern("assertz", 1);
    static final SymbolTerm s39 = SymbolTerm.intern("asserta", 1);
    static final SymbolTerm s40 = SymbolTerm.intern("retract", 1);
    static final SymbolTerm s41 = SymbolTerm.intern("abolish", 1);
    static final SymbolTerm s42 = SymbolTerm.intern("retractall", 1);
    /**
     * The ground structure type(callable), built once when the class loads rather than on each
     * call.
     */
    static final Term s46 = new StructureTerm(SymbolTerm.intern("type", 1),
                                              new Term[] {SymbolTerm.intern("callable")});

    /**
     * Each clause step is built once at class load with no arguments and shared by every call,
     * nested and recursive ones included; a call's own arguments reach it through the engine's
     * registers, which exec sets.
     */
    static final Operation $meta_call_5_1 = new PRED_$meta_call_5_1();
    static final Operation $meta_call_5_2 = new PRED_$meta_call_5_2();
    static final Operation $meta_call_5_3 = new PRED_$meta_call_5_3();
    static final Operation $meta_call_5_4 = new PRED_$meta_call_5_4();
    static final Operation $meta_call_5_5 = new PRED_$meta_call_5_5();
    static final Operation $meta_call_5_6 = new PRED_$meta_call_5_6();
    static final Operation $meta_call_5_7 = new PRED_$meta_call_5_7();
    static final Operation $meta_call_5_8 = new PRED_$meta_call_5_8();
    static final Operation $meta_call_5_9 = new PRED_$meta_call_5_9();
    static final Operation $meta_call_5_10 = new PRED_$meta_call_5_10();
    static final Operation $meta_call_5_11 = new PRED_$meta_call_5_11();
    static final Operation $meta_call_5_12 = new PRED_$meta_call_5_12();
    static final Operation $meta_call_5_13 = new PRED_$meta_call_5_13();
    static final Operation $meta_call_5_14 = new PRED_$meta_call_5_14();
    static final Operation $meta_call_5_15 = new PRED_$meta_call_5_15();
    static final Operation $meta_call_5_28 = new PRED_$meta_call_5_28();
    static final Operation $meta_call_5_29 = new PRED_$meta_call_5_29();
    static final Operation $meta_call_5_30 = new PRED_$meta_call_5_30();
    static final Operation $meta_call_5_31 = new PRED_$meta_call_5_31();
    static final Operation $meta_call_5_32 = new PRED_$meta_call_5_32();
    static final Operation $meta_call_5_33 = new PRED_$meta_call_5_33();
    static final Operation $meta_call_5_34 = new PRED_$meta_call_5_34();
    static final Operation $meta_call_5_35 = new PRED_$meta_call_5_35();
    static final Operation $meta_call_5_36 = new PRED_$meta_call_5_36();
    static final Operation $meta_call_5_37 = new PRED_$meta_call_5_37();
    /**
     * These are the three targets of exec's switch besides clause 1: the steps for atoms, for
     * structures, and for every other bound goal.
     */
    static final Operation $meta_call_5_con = new PRED_$meta_call_5_con();
    static final Operation $meta_call_5_str = new PRED_$meta_call_5_str();
    static final Operation $meta_call_5_int = new PRED_$meta_call_5_int();
    /**
     * The int chain has four steps, int and int_1 to int_3, matching the four shared clauses that
     * the con map's comment names.
     */
    static final Operation $meta_call_5_int_1 = new PRED_$meta_call_5_int_1();
    static final Operation $meta_call_5_int_2 = new PRED_$meta_call_5_int_2();
    static final Operation $meta_call_5_int_3 = new PRED_$meta_call_5_int_3();
    /**
     * Each con key's chain has five steps, con_k and con_k_1 to con_k_4: one more than the int
     * chain, for the key's own clause.
     */
    static final Operation $meta_call_5_con_0 = new PRED_$meta_call_5_con_0();
    static final Operation $meta_call_5_con_0_1 = new PRED_$meta_call_5_con_0_1();
    static final Operation $meta_call_5_con_0_2 = new PRED_$meta_call_5_con_0_2();
    static final Operation $meta_call_5_con_0_3 = new PRED_$meta_call_5_con_0_3();
    static final Operation $meta_call_5_con_0_4 = new PRED_$meta_call_5_con_0_4();
    static final Operation $meta_call_5_con_1 = new PRED_$meta_call_5_con_1();
    static final Operation $meta_call_5_con_1_1 = new PRED_$meta_call_5_con_1_1();
    static final Operation $meta_call_5_con_1_2 = new PRED_$meta_call_5_con_1_2();
    static final Operation $meta_call_5_con_1_3 = new PRED_$meta_call_5_con_1_3();
    static final Operation $meta_call_5_con_1_4 = new PRED_$meta_call_5_con_1_4();
    static final Operation $meta_call_5_con_2 = new PRED_$meta_call_5_con_2();
    static final Operation $meta_call_5_con_2_1 = new PRED_$meta_call_5_con_2_1();
    static final Operation $meta_call_5_con_2_2 = new PRED_$meta_call_5_con_2_2();
    static final Operation $meta_call_5_con_2_3 = new PRED_$meta_call_5_con_2_3();
    static final Operation $meta_call_5_con_2_4 = new PRED_$meta_call_5_con_2_4();
    static final Operation $meta_call_5_con_3 = new PRED_$meta_call_5_con_3();
    static final Operation $meta_call_5_con_3_1 = new PRED_$meta_call_5_con_3_1();
    static final Operation $meta_call_5_con_3_2 = new PRED_$meta_call_5_con_3_2();
    static final Operation $meta_call_5_con_3_3 = new PRED_$meta_call_5_con_3_3();
    static final Operation $meta_call_5_con_3_4 = new PRED_$meta_call_5_con_3_4();
    static final Operation $meta_call_5_con_4 = new PRED_$meta_call_5_con_4();
    static final Operation $meta_call_5_con_4_1 = new PRED_$meta_call_5_con_4_1();
    static final Operation $meta_call_5_con_4_2 = new PRED_$meta_call_5_con_4_2();
    static final Operation $meta_call_5_con_4_3 = new PRED_$meta_call_5_con_4_3();
    static final Operation $meta_call_5_con_4_4 = new PRED_$meta_call_5_con_4_4();
    /**
     * Each str key's chain likewise has five steps, except str_4 for ;/2, which has six, one more
     * step for a second clause of its own.
     */
    static final Operation $meta_call_5_str_0 = new PRED_$meta_call_5_str_0();
    static final Operation $meta_call_5_str_0_1 = new PRED_$meta_call_5_str_0_1();
    static final Operation $meta_call_5_str_0_2 = new PRED_$meta_call_5_str_0_2();
    static final Operation $meta_call_5_str_0_3 = new PRED_$meta_call_5_str_0_3();
    static final Operation $meta_call_5_str_0_4 = new PRED_$meta_call_5_str_0_4();
    static final Operation $meta_call_5_str_1 = new PRED_$meta_call_5_str_1();
    static final Operation $meta_call_5_str_1_1 = new PRED_$meta_call_5_str_1_1();
    static final Operation $meta_call_5_str_1_2 = new PRED_$meta_call_5_str_1_2();
    static final Operation $meta_call_5_str_1_3 = new PRED_$meta_call_5_str_1_3();
    static final Operation $meta_call_5_str_1_4 = new PRED_$meta_call_5_str_1_4();
    static final Operation $meta_call_5_str_2 = new PRED_$meta_call_5_str_2();
    static final Operation $meta_call_5_str_2_1 = new PRED_$meta_call_5_str_2_1();
    static final Operation $meta_call_5_str_2_2 = new PRED_$meta_call_5_str_2_2();
    static final Operation $meta_call_5_str_2_3 = new PRED_$meta_call_5_str_2_3();
    static final Operation $meta_call_5_str_2_4 = new PRED_$meta_call_5_str_2_4();
    static final Operation $meta_call_5_str_3 = new PRED_$meta_call_5_str_3();
    static final Operation $meta_call_5_str_3_1 = new PRED_$meta_call_5_str_3_1();
    static final Operation $meta_call_5_str_3_2 = new PRED_$meta_call_5_str_3_2();
    static final Operation $meta_call_5_str_3_3 = new PRED_$meta_call_5_str_3_3();
    static final Operation $meta_call_5_str_3_4 = new PRED_$meta_call_5_str_3_4();
    static final Operation $meta_call_5_str_4 = new PRED_$meta_call_5_str_4();
    static final Operation $meta_call_5_str_4_1 = new PRED_$meta_call_5_str_4_1();
    static final Operation $meta_call_5_str_4_2 = new PRED_$meta_call_5_str_4_2();
    static final Operation $meta_call_5_str_4_3 = new PRED_$meta_call_5_str_4_3();
    static final Operation $meta_call_5_str_4_4 = new PRED_$meta_call_5_str_4_4();
    /**
     * The sixth step of the ;/2 chain, the only str chain that reaches index 5.
     */
    static final Operation $meta_call_5_str_4_5 = new PRED_$meta_call_5_str_4_5();
    static final Operation $meta_call_5_str_5 = new PRED_$meta_call_5_str_5();
    static final Operation $meta_call_5_str_5_1 = new PRED_$meta_call_5_str_5_1();
    static final Operation $meta_call_5_str_5_2 = new PRED_$meta_call_5_str_5_2();
    static final Operation $meta_call_5_str_5_3 = new PRED_$meta_call_5_str_5_3();
    static final Operation $meta_call_5_str_5_4 = new PRED_$meta_call_5_str_5_4();
    static final Operation $meta_call_5_str_6 = new PRED_$meta_call_5_str_6();
    static final Operation $meta_call_5_str_6_1 = new PRED_$meta_call_5_str_6_1();
    static final Operation $meta_call_5_str_6_2 = new PRED_$meta_call_5_str_6_2();
    static final Operation $meta_call_5_str_6_3 = new PRED_$meta_call_5_str_6_3();
    static final Operation $meta_call_5_str_6_4 = new PRED_$meta_call_5_str_6_4();
    static final Operation $meta_call_5_str_7 = new PRED_$meta_call_5_str_7();
    static final Operation $meta_call_5_str_7_1 = new PRED_$meta_call_5_str_7_1();
    static final Operation $meta_call_5_str_7_2 = new PRED_$meta_call_5_str_7_2();
    static final Operation $meta_call_5_str_7_3 = new PRED_$meta_call_5_str_7_3();
    static final Operation $meta_call_5_str_7_4 = new PRED_$meta_call_5_str_7_4();
    static final Operation $meta_call_5_str_8 = new PRED_$meta_call_5_str_8();
    static final Operation $meta_call_5_str_8_1 = new PRED_$meta_call_5_str_8_1();
    static final Operation $meta_call_5_str_8_2 = new PRED_$meta_call_5_str_8_2();
    static final Operation $meta_call_5_str_8_3 = new PRED_$meta_call_5_str_8_3();
    static final Operation $meta_call_5_str_8_4 = new PRED_$meta_call_5_str_8_4();
    static final Operation $meta_call_5_str_9 = new PRED_$meta_call_5_str_9();
    static final Operation $meta_call_5_str_9_1 = new PRED_$meta_call_5_str_9_1();
    static final Operation $meta_call_5_str_9_2 = new PRED_$meta_call_5_str_9_2();
    static final Operation $meta_call_5_str_9_3 = new PRED_$meta_call_5_str_9_3();
    static final Operation $meta_call_5_str_9_4 = new PRED_$meta_call_5_str_9_4();
    static final Operation $meta_call_5_str_10 = new PRED_$meta_call_5_str_10();
    static final Operation $meta_call_5_str_10_1 = new PRED_$meta_call_5_str_10_1();
    static final Operation $meta_call_5_str_10_2 = new PRED_$meta_call_5_str_10_2();
    static final Operation $meta_call_5_str_10_3 = new PRED_$meta_call_5_str_10_3();
    static final Operation $meta_call_5_str_10_4 = new PRED_$meta_call_5_str_10_4();
    static final Operation $meta_call_5_str_11 = new PRED_$meta_call_5_str_11();
    static final Operation $meta_call_5_str_11_1 = new PRED_$meta_call_5_str_11_1();
    static final Operation $meta_call_5_str_11_2 = new PRED_$meta_call_5_str_11_2();
    static final Operation $meta_call_5_str_11_3 = new PRED_$meta_call_5_str_11_3();
    static final Operation $meta_call_5_str_11_4 = new PRED_$meta_call_5_str_11_4();
    static final Operation $meta_call_5_str_12 = new PRED_$meta_call_5_str_12();
    static final Operation $meta_call_5_str_12_1 = new PRED_$meta_call_5_str_12_1();
    static final Operation $meta_call_5_str_12_2 = new PRED_$meta_call_5_str_12_2();
    static final Operation $meta_call_5_str_12_3 = new PRED_$meta_call_5_str_12_3();
    static final Operation $meta_call_5_str_12_4 = new PRED_$meta_call_5_str_12_4();
    static final Operation $meta_call_5_str_13 = new PRED_$meta_call_5_str_13();
    static final Operation $meta_call_5_str_13_1 = new PRED_$meta_call_5_str_13_1();
    static final Operation $meta_call_5_str_13_2 = new PRED_$meta_call_5_str_13_2();
    static final Operation $meta_call_5_str_13_3 = new PRED_$meta_call_5_str_13_3();
    static final Operation $meta_call_5_str_13_4 = new PRED_$meta_call_5_str_13_4();
    static final Operation $meta_call_5_str_14 = new PRED_$meta_call_5_str_14();
    static final Operation $meta_call_5_str_14_1 = new PRED_$meta_call_5_str_14_1();
    static final Operation $meta_call_5_str_14_2 = new PRED_$meta_call_5_str_14_2();
    static final Operation $meta_call_5_str_14_3 = new PRED_$meta_call_5_str_14_3();
    static final Operation $meta_call_5_str_14_4 = new PRED_$meta_call_5_str_14_4();
    /**
     * Each key leads to the chain of its own clauses between the two that check for unbound
     * arguments and the two that call any other goal or report it.
     */
    static final HashMap<Term, Operation> con = new HashMap<Term, Operation>(5);
    /**
     * Keys are functor symbols that include the arity, so spy(P) has an entry while spy(P, Q) has
     * none.
     */
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(15);
    static {
        con.put(s1, $meta_call_5_con_0);
        con.put(s5, $meta_call_5_con_1);
        con.put(s6, $meta_call_5_con_2);
        con.put(s7, $meta_call_5_con_3);
        con.put(s8, $meta_call_5_con_4);
        // Chain numbers follow the order of these puts, str_0 for spy/1 to str_14 for
        // retractall/1, not the numbering of the s fields, where :/2 is s14 but gets str_2.
        str.put(s9, $meta_call_5_str_0);
        str.put(s10, $meta_call_5_str_1);
        str.put(s14, $meta_call_5_str_2);
        str.put(s11, $meta_call_5_str_3);
        str.put(s12, $meta_call_5_str_4);
        str.put(s13, $meta_call_5_str_5);
        str.put(s15, $meta_call_5_str_6);
        str.put(s35, $meta_call_5_str_7);
        str.put(s36, $meta_call_5_str_8);
        str.put(s37, $meta_call_5_str_9);
        str.put(s38, $meta_call_5_str_10);
        str.put(s39, $meta_call_5_str_11);
        str.put(s40, $meta_call_5_str_12);
        str.put(s41, $meta_call_5_str_13);
        str.put(s42, $meta_call_5_str_14);
    }

    /**
     * Predicate.P4 holds four arguments, so the fifth, the goal given to call/1, needs a field of
     * its own here.
     */
    private final Term arg5;

    /**
     * Arguments are kept as given, not dereferenced. $meta_call_4 passes a3 as the height B0 for a
     * dynamic clause's body: with B0 = 4 that is 4, or 5 when tracing pushes the Fail port's
     * choice point first. It passes a4 as one more than its own depth, so 2 becomes 3, or 1 when
     * its depth is not an integer.
     */
    public PRED_$meta_call_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        this.cont = cont;
    }

    /**
     * All five argument registers and the continuation are set before the switch, so whichever
     * step it picks finds this call's arguments in the engine.
     */
    public Operation exec(Prolog engine) {
        // areg1 holds the goal, the register that switch_on_term examines, so it must be set
        // before the switch.
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.areg4 = arg4;
        engine.areg5 = arg5;
        // The continuation goes into the engine with the registers, so the clause that succeeds
        // goes on to this call's cont whichever chain was taken.
        engine.cont = cont;
        // B0 records the choice point height on entry, before a clause chain pushes its own, so a
        // cut inside these clauses falls back to it.
        engine.setB0();
        // An unbound goal can only be the instantiation error of clause 1, so it needs no chain.
        return engine.switch_on_term($meta_call_5_1, $meta_call_5_int, $meta_call_5_int,
                                     $meta_call_5_con, $meta_call_5_str, $meta_call_5_int);
    }
}
