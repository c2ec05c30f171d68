package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * builtin_local_predicates(Name, Arity, Modes): the meta predicates that every package knows
 * without a declaration, which are the builtin ones.
 */
final class PRED_builtin_local_predicates_3 extends Predicate.P3 {
  public PRED_builtin_local_predicates_3(Term a1, Term a2, Term a3, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    // Delegates with the same arguments and continuation, so the answers are always exactly those
    // of builtin_meta_predicates.
    return new PRED_builtin_meta_predicates_3(arg1, arg2, arg3, cont);
  }
}
