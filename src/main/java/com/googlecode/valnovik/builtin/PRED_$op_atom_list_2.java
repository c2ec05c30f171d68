/*
 * Entry point for op_atom_list/2, which relates a proper list of atoms to a list with the same
 * elements. The first clause rejects an unbound input, and the recursive clause handles one
 * element per pass. exec copies the arguments and the continuation into the engine registers and
 * jumps to the shared top-level operation. The third clause returns to that same operation for
 * each tail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$op_atom_list_2 extends Predicate.P2 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    /**
     * $op_atom_list_2_top is the re-entry point: exec and the recursive third clause both jump
     * here after loading areg1 and areg2.
     */
    static final Operation $op_atom_list_2_top = new PRED_$op_atom_list_2_top();
    static final Operation $op_atom_list_2_var = new PRED_$op_atom_list_2_var();
    static final Operation $op_atom_list_2_var_1 = new PRED_$op_atom_list_2_var_1();
    static final Operation $op_atom_list_2_var_2 = new PRED_$op_atom_list_2_var_2();
    static final Operation $op_atom_list_2_con = new PRED_$op_atom_list_2_con();
    static final Operation $op_atom_list_2_con_1 = new PRED_$op_atom_list_2_con_1();
    static final Operation $op_atom_list_2_lis = new PRED_$op_atom_list_2_lis();
    static final Operation $op_atom_list_2_lis_1 = new PRED_$op_atom_list_2_lis_1();
    // 1st clause
    // op_atom_list(N, _) :-
    //    var(N),
    //    !,
    //    fail.
    static final Operation $op_atom_list_2_1 = new PRED_$op_atom_list_2_1();
    // 2nd clause
    // op_atom_list([], []) :-
    //    !.
    static final Operation $op_atom_list_2_2 = new PRED_$op_atom_list_2_2();
    // 3rd clause
    // op_atom_list([N|L], [N|T]) :-
    //    atom(N),
    //    !,
    //    op_atom_list(L, T).
    static final Operation $op_atom_list_2_3 = new PRED_$op_atom_list_2_3();
    /**
     * The constructor only stores the arguments; nothing runs until exec copies them into the
     * registers.
     */
    public PRED_$op_atom_list_2(Term a1, Term a2, Operation cont) {
	arg1 = a1; arg2 = a2; this.cont = cont;
    }
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.cont = cont;
        return $op_atom_list_2_top;
    }
}
