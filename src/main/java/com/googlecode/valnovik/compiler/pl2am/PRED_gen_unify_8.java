/*
 * Entry point of the Prolog predicate gen_unify/8. The constructor stores eight argument terms and
 * a continuation, and exec copies them into the engine's argument registers, marks the cut barrier
 * and picks a clause operation from the kind of the first argument. The clause operations sit in
 * static fields and are shared by every call, so per-call data reaches them only through the
 * registers set here.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

//
// Prolog Predicate: gen_unify/8
//

final class PRED_gen_unify_8 extends Predicate.P4 {
    /**
     * The empty-list atom; clause 1 checks its first two arguments against it or binds unbound
     * ones to it.
     */
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    /**
     * Functors of arity two; the integer, float, atom and ground clauses wrap the list head and a
     * fresh variable in one of them to form a single emitted instruction term.
     */
    static final SymbolTerm UNIFY_INT    = SymbolTerm.intern("unify_int", 2);
    static final SymbolTerm UNIFY_FLOAT  = SymbolTerm.intern("unify_float", 2);
    static final SymbolTerm UNIFY_CON    = SymbolTerm.intern("unify_con", 2);
    static final SymbolTerm UNIFY_GROUND = SymbolTerm.intern("unify_ground", 2);
    static final SymbolTerm EQUALS = SymbolTerm.intern("=", 2);
    static final Operation fail_0 = Failure.FAIL_0;

    //----------------------------------------------------------------------

static final Operation gen_unify_8_var = new PRED_gen_unify_8_var();
static final Operation gen_unify_8_var_1 = new PRED_gen_unify_8_var_1();
static final Operation gen_unify_8_var_2 = new PRED_gen_unify_8_var_2();
static final Operation gen_unify_8_var_3 = new PRED_gen_unify_8_var_3();
static final Operation gen_unify_8_var_4 = new PRED_gen_unify_8_var_4();
static final Operation gen_unify_8_var_5 = new PRED_gen_unify_8_var_5();
static final Operation gen_unify_8_var_6 = new PRED_gen_unify_8_var_6();

/**
 * Target of the list branch of the dispatch in exec.
 */
static final Operation gen_unify_8_lis = new PRED_gen_unify_8_lis();
static final Operation gen_unify_8_lis_1 = new PRED_gen_unify_8_lis_1();
static final Operation gen_unify_8_lis_2 = new PRED_gen_unify_8_lis_2();
static final Operation gen_unify_8_lis_3 = new PRED_gen_unify_8_lis_3();
static final Operation gen_unify_8_lis_4 = new PRED_gen_unify_8_lis_4();
static final Operation gen_unify_8_lis_5 = new PRED_gen_unify_8_lis_5();

/**
 * The operations _1 to _6 keep no fields, so one shared instance of each can serve every call.
 */
static final Operation gen_unify_8_1 = new PRED_gen_unify_8_1();
static final Operation gen_unify_8_2 = new PRED_gen_unify_8_2();
static final Operation gen_unify_8_3 = new PRED_gen_unify_8_3();
static final Operation gen_unify_8_4 = new PRED_gen_unify_8_4();
static final Operation gen_unify_8_5 = new PRED_gen_unify_8_5();
static final Operation gen_unify_8_6 = new PRED_gen_unify_8_6();
static final Operation gen_unify_8_7 = new PRED_gen_unify_8_7();

    //----------------------------------------------------------------------

    private final Term arg5;
    private final Term arg6;
    private final Term arg7;
    private final Term arg8;

    //----------------------------------------------------------------------

public PRED_gen_unify_8(Term a1, Term a2, Term a3, Term a4,
			Term a5, Term a6, Term a7, Term a8, Operation cont) {
    // arg1 to arg4 are not declared in this class, so they come from Predicate.P4; arg5 to arg8
    // are this class's own fields.
    arg1 = a1;  arg2 = a2;  arg3 = a3;  arg4 = a4;
    arg5 = a5;  arg6 = a6;  arg7 = a7;  arg8 = a8;
    this.cont = cont;
}

@Override
public Operation exec(Prolog engine) {
    // Every clause operation reads its input back from these registers, so all eight must be set
    // before dispatching.
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.areg5 = arg5;
    engine.areg6 = arg6;
    engine.areg7 = arg7;
    engine.areg8 = arg8;
    engine.cont = cont;
    // Clauses 2 to 6 read engine.B0 back, and clause 1 cuts with neckCut, so this barrier must be
    // recorded before the dispatch.
    engine.setB0();
    // An unbound first argument goes to the var chain, a list to the lis chain, and the kind
    // marked con straight to clause 1, which accepts only []; the other kinds fail at once.
    return engine.switch_on_term(gen_unify_8_var, // var
				 fail_0,
				 fail_0,
				 gen_unify_8_1,   // con ([])
				 fail_0,
				 gen_unify_8_lis);// lis
}

}
