package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clauses 2 to 4 of gen_get/7, for Reg = Var: a void variable needs no code (2); a variable met
 * before gives get_val(Its, Reg) (3); a new one is recorded at Reg itself, with no code (4).
 */
final class PRED_gen_get_7_2 extends Operation
{
  /**
   * 2, 3 or 4: the one case this instance accepts.
   */
  private final int clause;

  PRED_gen_get_7_2(int clause) {
    this.clause = clause;
  }

  @Override
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    StructureTerm pair = pair(a1);
    if (pair == null)
      return engine.fail();
    Term t = ((ListTerm) a1).cdr();
    Term reg = pair.args()[0];
    Term v = pair.args()[1].dereference();
    if (!v.isVariable())
      return engine.fail();
    // The entry of v in Vars0; its second element is v's register, or void.
    ListTerm entry = PRED_allocated_3.entryOf(engine.areg2, v);
    Term known = entry == null ? null : ((ListTerm) entry.cdr().dereference()).car().dereference();
    // No entry gives 4, void gives 2, anything else 3; every other instance fails here, so exactly
    // one goes on.
    if (clause != (known == null ? 4 : known == PRED_gen_get_7.s3 ? 2 : 3))
      return engine.fail();
    // The cut comes after the test, so failing instances still leave the next alternative.
    engine.neckCut();
    if (clause == 2)
      return new PRED_gen_get_7(t, engine.areg2, engine.areg3, engine.areg4, engine.areg5, engine.areg6, engine.areg7, cont);
    if (clause == 3) {
      Term code = new VariableTerm(engine);
      // Matches Reg against the register of the variable's earlier occurrence.
      Term instr = new StructureTerm(PRED_gen_get_7.s4, new Term[] {known, reg});
      if (!engine.areg6.unify(new ListTerm(instr, code), engine.trail))
        return engine.fail();
      return new PRED_gen_get_7(t, engine.areg2, engine.areg3, engine.areg4, engine.areg5, code, engine.areg7, cont);
    }
    // Clause 4 records v with Reg as its register and flag yes; no code is emitted.
    Term vars = new VariableTerm(engine);
    Operation next = new PRED_gen_get_7(t, vars, engine.areg3, engine.areg4, engine.areg5, engine.areg6, engine.areg7, cont);
    return new PRED_assign_reg_5(v, reg, PRED_gen_get_7.s6, engine.areg2, vars, next);
  }

  /** The first pair Reg = Term of a list of them, or null when there is none. */
  static StructureTerm pair(Term pairs) {
    // [] and other non-lists give null.
    if (!pairs.isList())
      return null;
    Term pair = ((ListTerm) pairs).car().dereference();
    return pair.isStructure() && ((StructureTerm) pair).functor() == PRED_gen_get_7.s2 ? (StructureTerm) pair : null;
  }
}
