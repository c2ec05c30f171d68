/*
 * Entry point of a one-argument predicate with two clauses. exec copies the stored argument and
 * continuation into the engine registers, sets the cut barrier and enters clause _1, with _sub_1
 * as the alternative that leads on to clause _2. The static terms are built once when the class
 * loads and are shared by every call. Clause _1 reads moduleTerm as the first argument of
 * clause/2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_0_pl2am$002Epl_1 extends Predicate.P1
{
  static final SymbolTerm colonSymbol = SymbolTerm.intern(":", 2);
  static final SymbolTerm pl2amPackage = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  static final SymbolTerm packageNameSymbol = SymbolTerm.intern("package_name", 1);
  static final SymbolTerm builtinPackage = SymbolTerm.intern("com.googlecode.valnovik.builtin");
  static final Term[] builtinPackageArgs = {builtinPackage};
  static final StructureTerm packageNameTerm = new StructureTerm(packageNameSymbol, builtinPackageArgs);
  static final Term[] colonArgs = {pl2amPackage, packageNameTerm};
  // com.googlecode.valnovik.compiler.pl2am:package_name(com.googlecode.valnovik.builtin)
  static final StructureTerm moduleTerm = new StructureTerm(colonSymbol, colonArgs);


  /**
   * The three operations are stateless singletons shared by all calls, which works because each
   * one reads its input from the engine registers and not from fields.
   */
  static final Operation $dummy_0_pl2am$002Epl_1_sub_1 = new PRED_$dummy_0_pl2am$002Epl_1_sub_1();
  static final Operation $dummy_0_pl2am$002Epl_1_1 = new PRED_$dummy_0_pl2am$002Epl_1_1();
  static final Operation $dummy_0_pl2am$002Epl_1_2 = new PRED_$dummy_0_pl2am$002Epl_1_2();

  public PRED_$dummy_0_pl2am$002Epl_1(Term a1, Operation cont)
  {
    arg1 = a1;
    this.cont = cont;
  }

  public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry1($dummy_0_pl2am$002Epl_1_1, $dummy_0_pl2am$002Epl_1_sub_1);
  }
}
