/*
 * Decides whether a predicate indicator is public. The first argument is matched against '$init'/0
 * or looked up among the public_predicates facts of the pl2am module, and either match makes the
 * second argument the atom public. Otherwise the second argument becomes -(non,public). exec loads
 * the arguments and continuation into the engine registers and marks the cut barrier. It then
 * dispatches on the kind of the first argument, either to the three-clause try chain or straight
 * to the fallback clause. The interned terms here are shared by the clause classes.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

//   check_modifier('$init'/0, public) :- !.
//   check_modifier(F/A, public) :-
//       clause(:(com.googlecode.valnovik.compiler.pl2am, public_predicates(F,A)), _),
//       !.
//   check_modifier(_, -(non,public)).
final class PRED_check_modifier_2 extends Predicate.P2
{
  static final SymbolTerm SLASH_2 = SymbolTerm.intern("/", 2);
  static final SymbolTerm INIT_ATOM = SymbolTerm.intern("$init");
  static final IntegerTerm ZERO = new IntegerTerm(0);
  static final Term[] INIT_ARGS = { INIT_ATOM, ZERO };
  /**
   * Built once and shared; clause 1 unifies the caller's first argument with this whole '$init'/0
   * term rather than taking the argument apart.
   */
  static final StructureTerm INIT_INDICATOR = new StructureTerm(SLASH_2,INIT_ARGS);
  static final SymbolTerm PUBLIC = SymbolTerm.intern("public");
  static final SymbolTerm COLON_2 = SymbolTerm.intern(":", 2);
  static final SymbolTerm MODULE_NAME =
    SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  static final SymbolTerm PUBLIC_PREDICATES_2 =
    SymbolTerm.intern("public_predicates", 2);
  static final SymbolTerm DASH_2 = SymbolTerm.intern("-", 2);
  static final SymbolTerm NON = SymbolTerm.intern("non");
  static final Term[] NON_PUBLIC_ARGS = { NON, PUBLIC };
  /**
   * The fallback answer -(non,public); it cannot unify with the atom public, so a caller that
   * already passed public gets failure from the last clause.
   */
  static final StructureTerm NON_PUBLIC = new StructureTerm(DASH_2,NON_PUBLIC_ARGS);
  /**
   * Stateless singletons: each reads its inputs from the engine registers set in exec, so one
   * instance serves every call and every retry.
   */
  static final Operation check_modifier_2_var   = new PRED_check_modifier_2_var();
  static final Operation check_modifier_2_var_1 = new PRED_check_modifier_2_var_1();
  static final Operation check_modifier_2_var_2 = new PRED_check_modifier_2_var_2();
  static final Operation check_modifier_2_1 = new PRED_check_modifier_2_1();
  static final Operation check_modifier_2_2 = new PRED_check_modifier_2_2();
  static final Operation check_modifier_2_3 = new PRED_check_modifier_2_3();
  public PRED_check_modifier_2(Term a1, Term a2, Operation cont) {
    this.arg1 = a1;
    this.arg2 = a2;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.cont = cont;
    // Records the current choice point before any clause alternatives are pushed, so the cuts in
    // clauses 1 and 2 discard those alternatives and nothing older.
    engine.setB0();
    // Only an unbound first argument or an F/A-shaped structure can match clauses 1 and 2, so
    // those kinds take the full try chain; any other kind can only match clause 3 and enters it
    // directly with no choice point.
    return engine.switch_on_term(check_modifier_2_var,
                                 check_modifier_2_3,
                                 check_modifier_2_3,
                                 check_modifier_2_3,
                                 check_modifier_2_var,
                                 check_modifier_2_3);
  }
}
