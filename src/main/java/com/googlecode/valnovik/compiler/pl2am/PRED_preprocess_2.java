/*
 * Preprocesses a term with two alternatives that share the engine registers. If the goal
 * pl2am_flag(ed) in module com.googlecode.valnovik.compiler.pl2am has a clause, the first
 * alternative cuts, expands the term and eliminates disjunctions. Otherwise, backtracking reaches
 * preprocess_2_sub_1, which trusts the second alternative, and that alternative only calls
 * expand_term.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_preprocess_2 extends Predicate.P2
{
  static final SymbolTerm s1 = SymbolTerm.intern(":", 2);
  static final SymbolTerm s2 =
    SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  static final SymbolTerm s3 = SymbolTerm.intern("pl2am_flag", 1);
  static final SymbolTerm s4 = SymbolTerm.intern("ed");
  static final Term[] s5 = {s4};
  static final StructureTerm s6 = new StructureTerm(s3, s5);
  static final Term[] s7 = {s2, s6};
  /**
   * Builds the goal term com.googlecode.valnovik.compiler.pl2am:pl2am_flag(ed) once, for the
   * clause lookup in the first alternative.
   */
  static final StructureTerm s8 = new StructureTerm(s1, s7);

  /**
   * These operations are shared singletons without state of their own, and they read their
   * arguments from the engine registers.
   */
  static final Operation preprocess_2_sub_1 =
    new PRED_preprocess_2_sub_1();
  static final Operation preprocess_2_1 =
    new PRED_preprocess_2_1();
  static final Operation preprocess_2_2 =
    new PRED_preprocess_2_2();

  public PRED_preprocess_2(Term a1, Term a2, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    // The arguments go through areg1, areg2 and cont because both alternatives read them from
    // there and not from this object.
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.cont = cont;
    engine.setB0();
    // jtry2 opens the choice point: it runs preprocess_2_1 first and leaves preprocess_2_sub_1 to
    // be tried on backtracking.
    return engine.jtry2(preprocess_2_1, preprocess_2_sub_1);
  }
}
