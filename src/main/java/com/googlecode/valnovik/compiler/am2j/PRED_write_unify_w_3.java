/*
 * Defines write_unify_w/3, which takes a unify instruction term, a value for the instruction's
 * register argument, and an output stream. exec loads the arguments into the engine and indexes on
 * the instruction's kind. Structures are dispatched by functor through strTable, unbound
 * instructions go through the var chain, and other kinds go through the int chain, which tries
 * clause 1 and then clause 8. Of the clauses here, clause 2 writes a line of Java text, clauses 3
 * to 7 only unify the register argument and succeed, and clauses 1 and 8 report an error and fail.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_write_unify_w_3 extends Predicate.P3
{
  /**
   * Keeps the three arguments and the continuation until exec copies them into the engine.
   */
  public PRED_write_unify_w_3(Term a1, Term a2, Term a3, Operation cont)
  {
    arg1 = a1; arg2 = a2; arg3 = a3;
    this.cont = cont;
  }

  /** Definition code for write_unify_w/3.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    // The clause and switch operations take their arguments from these engine registers, not from
    // this object, so the copies must come before dispatch.
    engine.areg1 = arg1; engine.areg2 = arg2; engine.areg3 = arg3;
    engine.cont = cont;
    // Saves the current choice-point level as B0, the barrier that clause 1 cuts back to and that
    // neckCut commits to.
    engine.setB0();
    // The second, third, fourth and sixth kinds all share the int chain, so only an unbound
    // instruction or a structure gets its own entry.
    return engine.switch_on_term(
      PRED_write_unify_w_3.write_unify_w_3_var,
      PRED_write_unify_w_3.write_unify_w_3_int,
      PRED_write_unify_w_3.write_unify_w_3_int,
      PRED_write_unify_w_3.write_unify_w_3_int,
      PRED_write_unify_w_3.write_unify_w_3_str,
      PRED_write_unify_w_3.write_unify_w_3_int
    );
  }

  ////////////////////////////////////////////////////////////
  // parameters
  ////////////////////////////////////////////////////////////
  static final SymbolTerm unbound = SymbolTerm.intern("unbound");
  static final SymbolTerm variable = SymbolTerm.intern("variable");
  static final SymbolTerm is = SymbolTerm.intern("is");
  static final SymbolTerm found = SymbolTerm.intern("found");
  static final SymbolTerm nil = SymbolTerm.intern("[]");
  /**
   * Lists are built from the tail. foundList is [found], isList prepends is, and so on up to
   * unboundMessage = [unbound, variable, is, found]. Static fields initialize in textual order, so
   * each tail must be declared before the list that uses it.
   */
  static final ListTerm foundList =
    new ListTerm(PRED_write_unify_w_3.found, PRED_write_unify_w_3.nil);
  static final ListTerm isList =
    new ListTerm(PRED_write_unify_w_3.is, PRED_write_unify_w_3.foundList);
  static final ListTerm variableList =
    new ListTerm(PRED_write_unify_w_3.variable, PRED_write_unify_w_3.isList);
  static final ListTerm unboundMessage =
    new ListTerm(PRED_write_unify_w_3.unbound, PRED_write_unify_w_3.variableList);
  /**
   * Functor keys carry the arity: unify_var has arity 1, the others below have arity 2. They serve
   * as strTable keys and in each clause's functor check, so a functor with a different arity
   * matches neither.
   */
  static final SymbolTerm unifyVar = SymbolTerm.intern("unify_var", 1);
  /**
   * Number of spaces that tab/2 writes before the register text in clause 2's output line.
   */
  static final IntegerTerm tabColumn = new IntegerTerm(12);
  /**
   * Written right after the register text from write_reg/2, then followed by a newline.
   */
  static final SymbolTerm unifyVarText = SymbolTerm.intern(" = new VariableTerm(engine);");
  static final SymbolTerm unifyVal = SymbolTerm.intern("unify_val", 1);
  static final SymbolTerm unifyInt = SymbolTerm.intern("unify_int", 2);
  static final SymbolTerm unifyFloat = SymbolTerm.intern("unify_float", 2);
  static final SymbolTerm unifyCon = SymbolTerm.intern("unify_con", 2);
  static final SymbolTerm unifyGround = SymbolTerm.intern("unify_ground", 2);
  static final SymbolTerm an = SymbolTerm.intern("an");
  static final SymbolTerm invalid = SymbolTerm.intern("invalid");
  static final SymbolTerm instruction = SymbolTerm.intern("instruction");
  /**
   * Built the same way as the unbound message, reusing is and nil: invalidInstructionMessage =
   * [is, an, invalid, instruction]. Clause 8 prepends the offending instruction.
   */
  static final ListTerm instructionList =
    new ListTerm(PRED_write_unify_w_3.instruction, PRED_write_unify_w_3.nil);
  static final ListTerm invalidList =
    new ListTerm(PRED_write_unify_w_3.invalid, PRED_write_unify_w_3.instructionList);
  static final ListTerm anList =
    new ListTerm(PRED_write_unify_w_3.an, PRED_write_unify_w_3.invalidList);
  static final ListTerm invalidInstructionMessage =
    new ListTerm(PRED_write_unify_w_3.is, PRED_write_unify_w_3.anList);
  /**
   * Each operation is created once and reused for every call.
   */
  static final Operation write_unify_w_3_var = new PRED_write_unify_w_3_var();
  static final Operation write_unify_w_3_var_1 = new PRED_write_unify_w_3_var_1();
  static final Operation write_unify_w_3_var_2 = new PRED_write_unify_w_3_var_2();
  static final Operation write_unify_w_3_var_3 = new PRED_write_unify_w_3_var_3();
  static final Operation write_unify_w_3_var_4 = new PRED_write_unify_w_3_var_4();
  static final Operation write_unify_w_3_var_5 = new PRED_write_unify_w_3_var_5();
  static final Operation write_unify_w_3_var_6 = new PRED_write_unify_w_3_var_6();
  static final Operation write_unify_w_3_var_7 = new PRED_write_unify_w_3_var_7();
  static final Operation write_unify_w_3_int = new PRED_write_unify_w_3_int();
  static final Operation write_unify_w_3_int_1 = new PRED_write_unify_w_3_int_1();
  static final Operation write_unify_w_3_str = new PRED_write_unify_w_3_str();
  static final Operation write_unify_w_3_str_0 = new PRED_write_unify_w_3_str_0();
  static final Operation write_unify_w_3_str_0_1 = new PRED_write_unify_w_3_str_0_1();
  static final Operation write_unify_w_3_str_0_2 = new PRED_write_unify_w_3_str_0_2();
  static final Operation write_unify_w_3_str_1 = new PRED_write_unify_w_3_str_1();
  static final Operation write_unify_w_3_str_1_1 = new PRED_write_unify_w_3_str_1_1();
  static final Operation write_unify_w_3_str_1_2 = new PRED_write_unify_w_3_str_1_2();
  static final Operation write_unify_w_3_str_2 = new PRED_write_unify_w_3_str_2();
  static final Operation write_unify_w_3_str_2_1 = new PRED_write_unify_w_3_str_2_1();
  static final Operation write_unify_w_3_str_2_2 = new PRED_write_unify_w_3_str_2_2();
  static final Operation write_unify_w_3_str_3 = new PRED_write_unify_w_3_str_3();
  static final Operation write_unify_w_3_str_3_1 = new PRED_write_unify_w_3_str_3_1();
  static final Operation write_unify_w_3_str_3_2 = new PRED_write_unify_w_3_str_3_2();
  static final Operation write_unify_w_3_str_4 = new PRED_write_unify_w_3_str_4();
  static final Operation write_unify_w_3_str_4_1 = new PRED_write_unify_w_3_str_4_1();
  static final Operation write_unify_w_3_str_4_2 = new PRED_write_unify_w_3_str_4_2();
  static final Operation write_unify_w_3_str_5 = new PRED_write_unify_w_3_str_5();
  static final Operation write_unify_w_3_str_5_1 = new PRED_write_unify_w_3_str_5_1();
  static final Operation write_unify_w_3_str_5_2 = new PRED_write_unify_w_3_str_5_2();
  static final Operation write_unify_w_3_1 = new PRED_write_unify_w_3_1();
  static final Operation write_unify_w_3_2 = new PRED_write_unify_w_3_2();
  static final Operation write_unify_w_3_3 = new PRED_write_unify_w_3_3();
  static final Operation write_unify_w_3_4 = new PRED_write_unify_w_3_4();
  static final Operation write_unify_w_3_5 = new PRED_write_unify_w_3_5();
  static final Operation write_unify_w_3_6 = new PRED_write_unify_w_3_6();
  static final Operation write_unify_w_3_7 = new PRED_write_unify_w_3_7();
  static final Operation write_unify_w_3_8 = new PRED_write_unify_w_3_8();
  /**
   * Maps each of the six instruction functors to its structure entry. A structure whose functor is
   * not a key falls back to the int chain.
   */
  static final HashMap<Term,Operation> strTable =
    new HashMap<Term,Operation>(6);
  static {
    // This block runs after the field initializers above, so every operation stored here is
    // already non-null.
    strTable.put(unifyVar, write_unify_w_3_str_0);
    strTable.put(unifyVal, write_unify_w_3_str_1);
    strTable.put(unifyInt, write_unify_w_3_str_2);
    strTable.put(unifyFloat, write_unify_w_3_str_3);
    strTable.put(unifyCon, write_unify_w_3_str_4);
    strTable.put(unifyGround, write_unify_w_3_str_5);
  }

}
