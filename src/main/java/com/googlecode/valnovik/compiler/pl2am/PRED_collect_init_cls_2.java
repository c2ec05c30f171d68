/*
 * Walks a list of init entries and builds a matching output list. An entry F/A that is listed in
 * internal_predicates yields the assertz((Head :- Body)) goals for its internal_clause facts, and
 * those facts are then retracted. Any other entry yields a '$new_indexing_hash'(Package, Entry, _)
 * term that uses the stored package_name, and an empty input gives an empty output. exec loads the
 * arguments into the engine registers, sets the cut barrier and dispatches on the first argument.
 * An atom goes to clause 1, a list to clauses 2 then 3, an unbound argument to the chain starting
 * at clause 1, and anything else fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

// collect_init_cls([], []) :- !.
// collect_init_cls([F/A|Rest_I], [Cls|Rest_H]) :-
//         clause(:(com.googlecode.valnovik.compiler.pl2am, internal_predicates(F,A)), _), !,
//         functor(Head, F, A),
//         findall(assertz((Head :- Body)), :(com.googlecode.valnovik.compiler.pl2am, internal_clause(Head, Body)), Cls),
//         retractall(:(com.googlecode.valnovik.compiler.pl2am, internal_predicates(F,A))),
//         retractall(:(com.googlecode.valnovik.compiler.pl2am, internal_clause(Head, _))),
//         collect_init_cls(Rest_I, Rest_H).
// collect_init_cls([I|Rest_I], ['$new_indexing_hash'(PACKAGE, I, _)|Rest_H]) :-
//         clause(:(com.googlecode.valnovik.compiler.pl2am, package_name(PACKAGE)), _), !,
//         collect_init_cls(Rest_I, Rest_H).

final class PRED_collect_init_cls_2 extends Predicate.P2
{
  static final SymbolTerm NIL = SymbolTerm.intern("[]");
  static final SymbolTerm SLASH_2 = SymbolTerm.intern("/", 2);
  static final SymbolTerm COLON_2 = SymbolTerm.intern(":", 2);
  static final SymbolTerm MODULE_NAME =
    SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  static final SymbolTerm INTERNAL_PREDICATES_2 =
    SymbolTerm.intern("internal_predicates", 2);
  static final SymbolTerm ASSERTZ_1 = SymbolTerm.intern("assertz", 1);
  static final SymbolTerm RULE_2 = SymbolTerm.intern(":-", 2);
  static final SymbolTerm INTERNAL_CLAUSE_2 =
    SymbolTerm.intern("internal_clause", 2);
  static final SymbolTerm NEW_INDEXING_HASH_3 =
    SymbolTerm.intern("$new_indexing_hash", 3);
  static final SymbolTerm PACKAGE_NAME_1 =
    SymbolTerm.intern("package_name", 1);
  /**
   * Used for the dispatch slots of first-argument kinds that match neither [] nor a list cell.
   */
  static final Operation FAIL = Failure.FAIL_0;
  static final Operation collect_init_cls_2_var   = new PRED_collect_init_cls_2_var();
  static final Operation collect_init_cls_2_var_1 = new PRED_collect_init_cls_2_var_1();
  static final Operation collect_init_cls_2_var_2 = new PRED_collect_init_cls_2_var_2();
  static final Operation collect_init_cls_2_lis   = new PRED_collect_init_cls_2_lis();
  static final Operation collect_init_cls_2_lis_1 = new PRED_collect_init_cls_2_lis_1();
  static final Operation collect_init_cls_2_1 = new PRED_collect_init_cls_2_1();
  static final Operation collect_init_cls_2_2 = new PRED_collect_init_cls_2_2();
  static final Operation collect_init_cls_2_3 = new PRED_collect_init_cls_2_3();
  /**
   * Clauses 2 and 3 also use this to recurse on the list tails, passing the caller's continuation
   * through unchanged.
   */
  public PRED_collect_init_cls_2(Term a1, Term a2, Operation cont) {
    this.arg1 = a1;
    this.arg2 = a2;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.cont = cont;
    // Each recursive call resets the barrier, so a cut inside a clause removes only choice points
    // from its own call of this predicate.
    engine.setB0();
    return engine.switch_on_term(collect_init_cls_2_var,
                                 FAIL,
                                 FAIL,
                                 collect_init_cls_2_1,
                                 FAIL,
                                 collect_init_cls_2_lis);
  }
}
