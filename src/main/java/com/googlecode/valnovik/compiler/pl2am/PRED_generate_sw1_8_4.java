/*
 * Runs the last clause of generate_sw1_8, which applies when the fourth argument is a two-argument
 * s7 structure. Its goals are chained through shared variables. generate_sw_8 receives Uniq and
 * Key, and count_unique_hash links a1 with Count1 and Count2. Key is then unified with a list
 * whose head is an s9 entry, generate_hash_table receives H2, and generate_hash_tries ends the
 * chain with the list tail T.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_generate_sw1_8_4 extends Operation {
  PRED_generate_sw1_8_4() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Term a8 = engine.areg8;
    Operation next = engine.cont;
    Term deref, args[];
    // In a bound s7/2 structure, the arguments are unified with a2 and a3. An unbound a4 is bound
    // to s7(a2, a3). Any other term, or a structure with a different functor, fails.
    deref = a4.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw1_8.s7.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      if (!a2.unify(args[0], engine.trail)) return engine.fail();
      if (!a3.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      args = new Term[2];
      args[0] = a2;
      args[1] = a3;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw1_8.s7, args)), engine.trail);
    } else return engine.fail();
    Term Uniq = new VariableTerm(engine);
    Term Key = new VariableTerm(engine);
    Term Count1 = new VariableTerm(engine);
    Term Count2 = new VariableTerm(engine);
    Term t11 = new VariableTerm(engine);
    args = new Term[2];
    args[0] = a2;
    args[1] = a3;
    // M rebuilds s7(a2, a3) as a new structure instead of reusing a4; the two are equal under
    // unification.
    Term M = new StructureTerm(PRED_generate_sw1_8.s7, args);
    Term H = new VariableTerm(engine);
    args = new Term[4];
    args[0] = a3;
    args[1] = Count1;
    args[2] = Uniq;
    args[3] = H;
    Term t12 = new StructureTerm(PRED_generate_sw1_8.s10, args);
    args = new Term[2];
    args[0] = M;
    args[1] = t12;
    Term t9 = new StructureTerm(PRED_generate_sw1_8.s9, args);
    Term T = new VariableTerm(engine);
    // T1 is [s9(M, s10(a3, Count1, Uniq, H)) | T]. Count1, Uniq and H are still unbound here and
    // are shared with the goals below, so whatever those goals bind shows up inside this list
    // entry.
    Term T1 = new ListTerm(t9, T);
    Term H2 = new VariableTerm(engine);
    Term H2b = new VariableTerm(engine);
    args = new Term[2];
    args[0] = a2;
    args[1] = a3;
    Term t20 = new StructureTerm(PRED_generate_sw1_8.s7, args);
    // The chain is built backwards, so it executes as generate_sw_8, count_unique_hash, t11 = Key,
    // t11 = T1, generate_hash_table, H2b = T, generate_hash_tries. The two unifications through
    // t11 make Key equal to T1, and t20 is yet another copy of s7(a2, a3).
    Operation t18 = new PRED_generate_hash_tries_6(H2, t20, PRED_generate_sw1_8.si4, H, H2b, a8, next);
    Operation t17 = new PRED_$unify_2(H2b, T, t18);
    Operation t14 = new PRED_generate_hash_table_3(Count2, a1, H2, t17);
    Operation t13 = new PRED_$unify_2(t11, T1, t14);
    Operation t10 = new PRED_$unify_2(t11, Key, t13);
    Operation t2 = new PRED_count_unique_hash_3(a1, Count1, Count2, t10);
    next = new PRED_generate_sw_8(a1, a2, PRED_generate_sw1_8.s8, Uniq, a5, a6, a7, Key, t2);
    return next;
  }
}
