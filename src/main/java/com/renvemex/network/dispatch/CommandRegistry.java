/*
 * Keeps SubCommands in a SparseArray keyed by their command code, so lookups of unregistered codes
 * return null.
 */
package com.renvemex.network.dispatch;

import android.util.SparseArray;
import com.veltenex.util.Logger;

public final class CommandRegistry {

  private SparseArray<SubCommand> commands;

  /**
   * Protected on a final class, so only code in this package can create a registry.
   */
  protected CommandRegistry() {
      commands = new SparseArray<SubCommand>();
  }

  public final SubCommand getCommand(int command) {
    return commands.get(command);
  }

  protected final void register(SubCommand subCommand) {
    int command = subCommand.getCommand();
    SubCommand old = commands.get(command);
    // On a duplicate code the first registration is kept and the new one is logged and dropped.
    if (old != null) {
      Logger.error("can not register sub command:%d", command);
    } else {
      commands.append(command, subCommand);
    }
  }
}
