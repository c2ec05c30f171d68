/*
 * Entry object for the five-argument $term_to_predicateindicator predicate, whose work is split
 * across a set of Operation singletons. A caller constructs it with five argument terms and a
 * continuation. exec copies them into the engine's registers areg1 to areg5 and its cont field,
 * then returns the shared top operation. The numbered clause operations read their inputs back
 * from those registers, and _3 jumps to top again after rewriting them. The static symbols and
 * type(...) structures are shared constants that the clauses pass to PRED_illarg_3. The functor
 * map keys the two structured forms, ':'/2 and '/'/2.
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
 * <p>implements <code>$term_to_predicateindicator/5</code>.</p>
 */
final class PRED_$term_to_predicateindicator_5
    extends Predicate.P4 {
    
    /**
     * VAR_ATOM and ONE are the first and third arguments given to PRED_illarg_3 when an argument
     * is unbound. ONE, the integer 1, is also passed by the type-error clauses, so it is shared
     * rather than allocated per call.
     */
    static final SymbolTerm VAR_ATOM = SymbolTerm.intern("var");
    static final IntegerTerm ONE = new IntegerTerm(1);

    /**
     * Each functor symbol carries its arity, so COLON_2 matches only a ':' structure with exactly
     * two arguments. TYPE_1 builds the one-argument type(...) wrappers below.
     */
    static final SymbolTerm COLON_2 = SymbolTerm.intern(":", 2);    
    static final SymbolTerm SLASH_2 = SymbolTerm.intern("/", 2);
    static final SymbolTerm TYPE_1 = SymbolTerm.intern("type", 1);
    static final SymbolTerm PREDICATE_INDICATOR =
	SymbolTerm.intern("predicate_indicator");
    /**
     * Each one-element args array feeds a prebuilt structure, so type(predicate_indicator),
     * type(atom) and type(integer) are created once at class load rather than on every error.
     */
    static final Term[] PREDICATE_INDICATOR_ARGS = {PREDICATE_INDICATOR};
    static final StructureTerm TYPE_PREDICATE_INDICATOR =
	new StructureTerm(TYPE_1, PREDICATE_INDICATOR_ARGS);
    static final SymbolTerm ATOM = SymbolTerm.intern("atom");
    static final Term[] ATOM_ARGS = {ATOM};
    static final StructureTerm TYPE_ATOM =
	new StructureTerm(TYPE_1, ATOM_ARGS);
    static final SymbolTerm INTEGER = SymbolTerm.intern("integer");
    static final Term[] INTEGER_ARGS = {INTEGER};
    static final StructureTerm TYPE_INTEGER =
	new StructureTerm(TYPE_1, INTEGER_ARGS);

    
    /**
     * Each operation is built once at class load and reused by every call. The numbered clause
     * operations take their inputs from engine registers, not from fields, so sharing one instance
     * is enough.
     */
    final static Operation $term_to_predicateindicator_5_top =
	new PRED_$term_to_predicateindicator_5_top();
    final static Operation $term_to_predicateindicator_5_var =
	new PRED_$term_to_predicateindicator_5_var();
    final static Operation $term_to_predicateindicator_5_var_1 =
	new PRED_$term_to_predicateindicator_5_var_1();
    final static Operation $term_to_predicateindicator_5_var_2 =
	new PRED_$term_to_predicateindicator_5_var_2();
    final static Operation $term_to_predicateindicator_5_var_3 =
	new PRED_$term_to_predicateindicator_5_var_3();
    final static Operation $term_to_predicateindicator_5_var_4 =
	new PRED_$term_to_predicateindicator_5_var_4();
    final static Operation $term_to_predicateindicator_5_var_5 =
	new PRED_$term_to_predicateindicator_5_var_5();
    final static Operation $term_to_predicateindicator_5_var_6 =
	new PRED_$term_to_predicateindicator_5_var_6();
    final static Operation $term_to_predicateindicator_5_int =
	new PRED_$term_to_predicateindicator_5_int();
    final static Operation $term_to_predicateindicator_5_int_1 =
	new PRED_$term_to_predicateindicator_5_int_1();
    final static Operation $term_to_predicateindicator_5_int_2 =
	new PRED_$term_to_predicateindicator_5_int_2();
    final static Operation $term_to_predicateindicator_5_int_3 =
	new PRED_$term_to_predicateindicator_5_int_3();
    final static Operation $term_to_predicateindicator_5_str =
	new PRED_$term_to_predicateindicator_5_str();
    final static Operation $term_to_predicateindicator_5_str_0 =
	new PRED_$term_to_predicateindicator_5_str_0();
    final static Operation $term_to_predicateindicator_5_str_0_1 =
	new PRED_$term_to_predicateindicator_5_str_0_1();
    final static Operation $term_to_predicateindicator_5_str_0_2 =
	new PRED_$term_to_predicateindicator_5_str_0_2();
    final static Operation $term_to_predicateindicator_5_str_0_3 =
	new PRED_$term_to_predicateindicator_5_str_0_3();
    final static Operation $term_to_predicateindicator_5_str_0_4 =
	new PRED_$term_to_predicateindicator_5_str_0_4();
    final static Operation $term_to_predicateindicator_5_str_1 =
	new PRED_$term_to_predicateindicator_5_str_1();
    final static Operation $term_to_predicateindicator_5_str_1_1 =
	new PRED_$term_to_predicateindicator_5_str_1_1();
    final static Operation $term_to_predicateindicator_5_str_1_2 =
	new PRED_$term_to_predicateindicator_5_str_1_2();
    final static Operation $term_to_predicateindicator_5_str_1_3 =
	new PRED_$term_to_predicateindicator_5_str_1_3();
    final static Operation $term_to_predicateindicator_5_str_1_4 =
	new PRED_$term_to_predicateindicator_5_str_1_4();
    final static Operation $term_to_predicateindicator_5_str_1_5 =
	new PRED_$term_to_predicateindicator_5_str_1_5();
    /**
     * The numbered operations are the clause bodies. _1 and _2 reject an unbound first or third
     * argument. _3 strips a ':'/2 wrapper and restarts at top. _4 to _6 check the '/' form, the
     * name and the arity. _7 unifies the first argument with the second and the third with the
     * fourth.
     */
    final static Operation $term_to_predicateindicator_5_1 =
	new PRED_$term_to_predicateindicator_5_1();
    final static Operation $term_to_predicateindicator_5_2 =
	new PRED_$term_to_predicateindicator_5_2();
    final static Operation $term_to_predicateindicator_5_3 =
	new PRED_$term_to_predicateindicator_5_3();
    final static Operation $term_to_predicateindicator_5_4 =
	new PRED_$term_to_predicateindicator_5_4();
    final static Operation $term_to_predicateindicator_5_5 =
	new PRED_$term_to_predicateindicator_5_5();
    final static Operation $term_to_predicateindicator_5_6 =
	new PRED_$term_to_predicateindicator_5_6();
    final static Operation $term_to_predicateindicator_5_7 =
	new PRED_$term_to_predicateindicator_5_7();
    /**
     * Table sized for its two entries. ':'/2 leads to str_0 and '/'/2 to str_1; any other functor
     * gets null from get.
     */
    final static HashMap<Term, Operation> OPERATIONS_BY_FUNCTOR =
	new HashMap<Term, Operation>(2);
    static {
	OPERATIONS_BY_FUNCTOR.put(COLON_2, $term_to_predicateindicator_5_str_0);
	OPERATIONS_BY_FUNCTOR.put(SLASH_2, $term_to_predicateindicator_5_str_1);
    }

    /**
     * The inherited fields arg1 to arg4 come from Predicate.P4, so the fifth argument needs its
     * own field, set once by the constructor.
     */
    private final Term arg5;

    
    /**
     * Stores the arguments and the continuation to run on success. Nothing is dereferenced or
     * checked here, so unbound variables are kept exactly as given.
     */
    public PRED_$term_to_predicateindicator_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
	arg4 = a4;
	arg5 = a5;
        this.cont = cont;
    }

    

    /**
     * Register order must match what the clauses read: areg1 holds the first argument, through
     * areg5 for the fifth. top is returned as the next Operation to execute rather than called
     * directly.
     */
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
	engine.areg4 = arg4;
	engine.areg5 = arg5;
        engine.cont = cont;
        return $term_to_predicateindicator_5_top;
    }
}
