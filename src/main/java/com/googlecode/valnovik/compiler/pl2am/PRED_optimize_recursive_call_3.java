/*
 * Entry goal for optimize_recursive_call/3, which holds its arguments and continuation and loads
 * them into the engine registers when run. It first tries clause 1, which applies optimize_rc only
 * if a pl2am_flag(rc) clause exists in this package's module. If that fails, it falls back through
 * sub_1 to clause 2, which passes the second argument through as the third.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_optimize_recursive_call_3 extends Predicate.P3
{
  /**
   * Shared constant terms are built once: clauseGoal is the module-qualified goal
   * package:pl2am_flag(rc) looked up by clause 1, and nilSym is the empty list passed to
   * optimize_rc.
   */
  final static SymbolTerm colonSym = SymbolTerm.intern(":", 2);
  final static SymbolTerm packageSym = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  final static SymbolTerm flagSym = SymbolTerm.intern("pl2am_flag", 1);
  final static SymbolTerm rcSym = SymbolTerm.intern("rc");
  final static Term[] rcArgs = {rcSym};
  final static StructureTerm flagStruct = new StructureTerm(flagSym, rcArgs);
  final static Term[] moduleArgs = {packageSym, flagStruct};
  final static StructureTerm clauseGoal = new StructureTerm(colonSym, moduleArgs);
  final static SymbolTerm nilSym = SymbolTerm.intern("[]");

  final static Operation optimize_recursive_call_3_sub_1 = new PRED_optimize_recursive_call_3_sub_1();
  final static Operation optimize_recursive_call_3_1 = new PRED_optimize_recursive_call_3_1();
  final static Operation optimize_recursive_call_3_2 = new PRED_optimize_recursive_call_3_2();

  public PRED_optimize_recursive_call_3(Term a1, Term a2, Term a3, Operation p4)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    cont = p4;
  }

  final public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;

    // setB0 must come before jtry3 so that clause 1's cut removes exactly the choice point created
    // here.
    engine.setB0();
    return engine.jtry3(optimize_recursive_call_3_1, optimize_recursive_call_3_sub_1);
  }
}
