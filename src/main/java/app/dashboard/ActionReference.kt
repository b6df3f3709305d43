/*
 * Turns an integer kind plus a receiver object into a no-argument callable. invoke switches on
 * kind, casts the receiver to the type that branch expects, and then does one of a few things:
 * starts a task on a view model's scope, rewrites a view model's state through a compareAndSet
 * retry loop, sets a sheet's visibility, or runs a focus invalidation pass. The first constructor
 * takes its reference name and signature from the companion's tables, while the second takes all
 * reference metadata from the caller. The focus pass (kind 25) runs in three ordered phases over
 * the invalidation's sets: properties nodes yield target nodes, event nodes are resolved against
 * those targets, and the targets are then refreshed and notified. Any kind outside 0 to 26 reloads
 * the main controller.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.main.MainController
import app.settings.ClearByokTask
import app.settings.DiscoverProviderTask
import app.settings.ExportSettingsTask
import app.settings.ImportSettingsTask
import app.settings.LoadSettingsTask
import app.settings.ResetSettingsTask
import app.settings.SaveByokTask
import app.settings.SaveSettingsTask
import app.settings.SettingsState
import app.settings.SettingsViewModel
import app.settings.SyncSettingsTask
import app.settings.TestAiProviderTask
import app.settings.UpdateDisplayNameTask
import app.tags.ui.TagsState
import app.tags.ui.TagsViewModel
import common.ActionHost
import coroutines.CoroutineLauncher
import errors.Failures
import focus.EventNode
import focus.FocusEvents
import focus.FocusInvalidation
import focus.FocusStatus
import focus.TargetNode
import kotlin.jvm.internal.k_2
import layout.DelegateHost
import layout.NodeWalker
import nodes.ChainNode
import sheets.SheetController
import vectors.NodeVector

/** Function reference that dispatches on [kind] to one of several view model and UI actions. */
class ActionReference : k_2, Function0<Unit> {
   /**
    * Selects the branch that invoke runs and is fixed at construction. The receiver must be an
    * instance of the type that branch casts to, or the `as` cast throws ClassCastException when
    * invoke is called.
    */
   @JvmField
   val kind: Int

   /**
    * Fixes arity and flags at 0 and the owner at SettingsViewModel, and looks up name and
    * signature by kind. For example, kind 14 yields "testAiProvider" and "testAiProvider()V",
    * while kind 3 falls to the default "discoverProvider" even though its branch acts on a
    * BudgetViewModel.
    */
   constructor(kind: Int, receiver: Any?) : super(
      0, 0, SettingsViewModel::class.java, receiver, referenceName(kind), referenceSignature(kind)
   ) {
      this.kind = kind
   }

   /**
    * Unlike the first constructor, takes arity, owner, name, signature and flags from the caller
    * and passes them straight to the superclass. kind is stored the same way, so invoke behaves
    * identically for both constructors.
    */
   constructor(
      arity: Int,
      receiver: Any?,
      owner: Class<*>,
      name: String,
      signature: String,
      flags: Int,
      kind: Int
   ) : super(arity, flags, owner, receiver, name, signature) {
      this.kind = kind
   }

   /**
    * Runs the single action chosen by kind and returns nothing. Branches that start tasks return
    * as soon as the launch call does, so any work done inside the task is not finished when invoke
    * returns.
    */
   override fun invoke() {
      when (this.kind) {
         0 -> {
            val viewModel = this.receiver as BudgetViewModel
            // Hands a new LoadBudgetTask to CoroutineLauncher.launch together with viewModelScope.
            // The same launch shape, ending in the argument 3, recurs in every task-starting
            // branch below.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadBudgetTask(viewModel, null), 3)
         }
         1 -> {
            val state = (this.receiver as BudgetViewModel).state
            while (true) {
               val value = state.value
               // Rebuilds the copy from the freshly read value and retries whenever compareAndSet
               // fails. An update that races another writer is therefore recomputed from the
               // newest state instead of overwriting it.
               if (state.compareAndSet(value, BudgetState.copyWith(value as BudgetState, null, null, null, null, false, null, 0.0, 0, null, 0.0, 0.0, 0, 0.0, 0.0, false, true, null, null, null, null, 0.0, 0.0, 0.0, null, null, null, false, false, 0, false, 0L, null, 0, null, false, null, null, null, null, null, false, -32769, 16383))) {
                  break
               }
            }
         }
         // Delegates directly to the view model's refresh, with no state change made here.
         2 -> {
            (this.receiver as BudgetViewModel).refresh()
         }
         3 -> {
            val viewModel = this.receiver as BudgetViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SaveBudgetTask(viewModel, null), 3)
         }
         4 -> {
            val viewModel = this.receiver as BudgetViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, DeleteBudgetTask(viewModel, null), 3)
         }
         5 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadSettingsTask(viewModel, null), 3)
         }
         6 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SyncSettingsTask(viewModel, null), 3)
         }
         7 -> {
            val viewModel = this.receiver as SettingsViewModel
            val state = viewModel.state
            // Trimming happens before the length check, so surrounding spaces never count. For
            // example, "  Al  " becomes "Al" with length 2.
            val displayName = (state.value as SettingsState).displayName.trim()
            val length = displayName.length
            // Accepts trimmed lengths 2 through 80 inclusive. "Al" (2) launches the update, "A"
            // (1) or an 81-character name goes to the else branch, and an empty or all-space name
            // has length 0 and is rejected as well.
            if (2 <= length && length < 81) {
               // The task receives the trimmed name, not the raw field contents, so stored names
               // carry no leading or trailing spaces.
               CoroutineLauncher.launch(viewModel.viewModelScope, null, null, UpdateDisplayNameTask(viewModel, displayName, null), 3)
            } else {
               while (true) {
                  val value = state.value
                  // On rejection, no task starts. The state copy carries the length message
                  // instead, and the same compareAndSet retry keeps the write from being lost to a
                  // concurrent update.
                  if (state.compareAndSet(value, SettingsState.copyWith(value as SettingsState, null, null, null, null, null, null, null, false, false, false, 0L, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, false, false, false, null, null, "Display name must be 2 to 80 characters.", null, -1, 1610612735))) {
                     break
                  }
               }
            }
         }
         8 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SaveSettingsTask(viewModel, null), 3)
         }
         9 -> {
            val viewModel = this.receiver as SettingsViewModel
            // Clears the "byok_unlocked" flag in the view model's preferences before touching
            // in-memory state.
            val editor = viewModel.settingsStore.prefs.edit()
            editor.putBoolean("byok_unlocked", false)
            // apply writes the preference to disk asynchronously, so the in-memory edit is visible
            // at once while the disk write may still be pending when the state update below runs.
            editor.apply()
            while (true) {
               val state = viewModel.state
               val value = state.value
               // Unlike the error branches, this copy passes no message string and uses different
               // trailing masks. It is still rebuilt from the latest value on every retry.
               if (state.compareAndSet(value, SettingsState.copyWith(value as SettingsState, null, null, null, null, null, null, null, false, false, false, 0L, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, false, false, false, null, null, null, null, Int.MAX_VALUE, Int.MAX_VALUE))) {
                  break
               }
            }
         }
         10 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ExportSettingsTask(viewModel, null), 3)
         }
         11 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ImportSettingsTask(viewModel, null), 3)
         }
         12 -> {
            val viewModel = this.receiver as SettingsViewModel
            val state = viewModel.state
            // The name is trimmed before both the blank test and the launch, so
            // DiscoverProviderTask never sees surrounding spaces.
            val providerName = (state.value as SettingsState).providerName.trim()
            // A name of only spaces trims to empty and is blank, so it produces the hint message
            // rather than a discovery request.
            if (providerName.isBlank()) {
               while (true) {
                  val value = state.value
                  if (state.compareAndSet(value, SettingsState.copyWith(value as SettingsState, null, null, null, null, null, null, null, false, false, false, 0L, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, false, false, false, null, null, "Enter a provider name first, e.g. Groq or OpenAI.", null, -1, 1610612735))) {
                     break
                  }
               }
            } else {
               // Reached only with a non-blank trimmed name, for example "Groq" typed as " Groq ".
               CoroutineLauncher.launch(viewModel.viewModelScope, null, null, DiscoverProviderTask(viewModel, providerName, null), 3)
            }
         }
         13 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ClearByokTask(viewModel, null), 3)
         }
         14 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TestAiProviderTask(viewModel, null), 3)
         }
         15 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SaveByokTask(viewModel, null), 3)
         }
         // Kinds 16 and 17 both call dismissMessage, so either kind can be bound to a dismiss
         // action with the same effect.
         16 -> {
            (this.receiver as SettingsViewModel).dismissMessage()
         }
         17 -> {
            (this.receiver as SettingsViewModel).dismissMessage()
         }
         18 -> {
            val viewModel = this.receiver as SettingsViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ResetSettingsTask(viewModel, null), 3)
         }
         19 -> {
            val state = (this.receiver as TagsViewModel).state
            // Passes a copy built from the current value to updateState. Unlike the loops above,
            // this branch has no retry of its own here.
            state.updateState(null, TagsState.copyWith(state.value as TagsState, 3))
         }
         // Kinds 20 and 21 both call perform on the same ActionHost receiver.
         20 -> {
            (this.receiver as ActionHost).perform()
         }
         21 -> {
            (this.receiver as ActionHost).perform()
         }
         22 -> {
            val controller = this.receiver as SheetController
            // Kind 22 sets visibility to true, while kinds 23 and 24 both set it to false.
            controller.visible.value = true
         }
         23 -> {
            val controller = this.receiver as SheetController
            controller.visible.value = false
         }
         24 -> {
            val controller = this.receiver as SheetController
            controller.visible.value = false
         }
         25 -> {
            // First phase: every attached properties node contributes the target nodes found on
            // itself, its delegates and the nearest matching nodes below it, all gathered into
            // targetNodes.
            val invalidation = this.receiver as FocusInvalidation
            val propertiesNodes = invalidation.propertiesNodes
            val propertiesElements = propertiesNodes.elements
            val propertiesMetadata = propertiesNodes.metadata
            // The loops run up to the second-to-last metadata word. For example, a metadata array
            // of size 3 gives lastPropertiesGroup 1, so groups 0 and 1 are scanned, and a size
            // below 2 skips the scan entirely.
            val lastPropertiesGroup = propertiesMetadata.size - 2
            val targetNodes = invalidation.targetNodes
            // Scan the set's metadata in groups of eight slots and visit each occupied slot.
            if (lastPropertiesGroup >= 0) {
               var group = 0
               while (true) {
                  var slots = propertiesMetadata[group]
                  // Groups failing this mask test are skipped without looking at any of their
                  // slots.
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                     // Gives 8 for every group before the last and 7 for the last. With
                     // lastPropertiesGroup 1, group 0 has (0 - 1).inv() = 0, so 8 slots; group 1
                     // has (0).inv() = -1, whose top bit shifted down is 1, so 7 slots.
                     val slotCount = 8 - ((group - lastPropertiesGroup).inv() ushr 31)
                     for (slot in 0 until slotCount) {
                        // Only a slot whose low metadata byte is below 128 is treated as holding
                        // an element.
                        if ((slots and 0xffL) < 128L) {
                           // Each group covers eight consecutive element slots, so group 2, slot 5
                           // reads element index 21.
                           val propertiesNode = propertiesElements[(group shl 3) + slot] as ChainNode
                           val self = propertiesNode.node
                           // Detached nodes contribute no targets and are not checked further.
                           if (self.isAttached) {
                              // Collect the focus targets among the node itself and its delegates.
                              var stack: NodeVector? = null
                              // Walks the node and its delegate chains without recursion. When
                              // exactly one delegate has the 0x400 kind bit, the walk moves
                              // straight to it; two or more matches spill onto a stack for later.
                              var current: ChainNode? = self
                              while (current != null) {
                                 if (current is TargetNode) {
                                    targetNodes.add(current)
                                 } else if ((current.kindSet and 0x400) != 0 && current is DelegateHost) {
                                    var delegate = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                       if ((delegate.kindSet and 0x400) != 0) {
                                          // The first matching delegate becomes current. If a
                                          // second match follows, current is moved onto the stack
                                          // along with that match, so no candidate is dropped.
                                          if (++matches == 1) {
                                             current = delegate
                                          } else {
                                             // The stack is allocated only when a second match
                                             // appears, so single-delegate chains never create
                                             // one.
                                             if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                             }
                                             if (current != null) {
                                                stack.add(current)
                                                current = null
                                             }
                                             stack.add(delegate)
                                          }
                                       }
                                       delegate = delegate.child
                                    }
                                    // With exactly one match there is nothing stacked from this
                                    // node, so the loop re-examines the new current directly
                                    // instead of popping.
                                    if (matches == 1) {
                                       continue
                                    }
                                 }
                                 // After a target is recorded, or after no or several matches, the
                                 // next node comes from NodeWalker.pop on the stack, which may
                                 // still be null at this point.
                                 current = NodeWalker.pop(stack)
                              }
                              val parent = propertiesNode.node
                              // Rechecks attachment before the child search and throws instead of
                              // visiting children of a detached node.
                              if (!parent.isAttached) {
                                 throw IllegalStateException("visitChildren called on an unattached node")
                              }
                              // Collect the nearest focus targets below the node.
                              val branches = NodeVector(arrayOfNulls<ChainNode>(16))
                              // Seeds the depth-first search with the node's first child, or, when
                              // it has none, with whatever NodeWalker.pushChildren adds for the
                              // parent.
                              val firstChild = parent.child
                              if (firstChild == null) {
                                 NodeWalker.pushChildren(branches, parent)
                              } else {
                                 branches.add(firstChild)
                              }
                              while (branches.isNotEmpty()) {
                                 val popped = branches.removeAt(branches.size - 1) as ChainNode
                                 // Entries whose aggregateChildKindSet lacks the 0x400 bit are not
                                 // walked themselves; only their children are pushed for later
                                 // popping.
                                 if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                    NodeWalker.pushChildren(branches, popped)
                                    continue
                                 }
                                 var branch: ChainNode? = popped
                                 while (branch != null) {
                                    // Only the first node along this child chain that has the
                                    // 0x400 bit is walked; the break after its walk stops the
                                    // search from going deeper down that chain.
                                    if ((branch.kindSet and 0x400) != 0) {
                                       var branchStack: NodeVector? = null
                                       var visiting: ChainNode? = branch
                                       while (visiting != null) {
                                          if (visiting is TargetNode) {
                                             targetNodes.add(visiting)
                                          } else if ((visiting.kindSet and 0x400) != 0 && visiting is DelegateHost) {
                                             var delegate = visiting.delegate
                                             var matches = 0
                                             while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                   if (++matches == 1) {
                                                      visiting = delegate
                                                   } else {
                                                      if (branchStack == null) {
                                                         branchStack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                      }
                                                      if (visiting != null) {
                                                         branchStack.add(visiting)
                                                         visiting = null
                                                      }
                                                      branchStack.add(delegate)
                                                   }
                                                }
                                                delegate = delegate.child
                                             }
                                             if (matches == 1) {
                                                continue
                                             }
                                          }
                                          visiting = NodeWalker.pop(branchStack)
                                       }
                                       break
                                    }
                                    branch = branch.child
                                 }
                              }
                           }
                        }
                        // Moves the next slot's metadata byte into the low position for the check
                        // above.
                        slots = slots shr 8
                     }
                     // A partial slot count happens only in the last group, so the scan ends
                     // there.
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == lastPropertiesGroup) {
                     break
                  }
                  group++
               }
            }
            // Cleared before the event phase, so any properties node added from here on is caught
            // by the check near the end.
            propertiesNodes.clear()
            val eventNodes = invalidation.eventNodes
            val eventElements = eventNodes.elements
            val eventMetadata = eventNodes.metadata
            val lastEventGroup = eventMetadata.size - 2
            val changedTargets = invalidation.changedTargets
            if (lastEventGroup >= 0) {
               var group = 0
               while (true) {
                  var slots = eventMetadata[group]
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                     val slotCount = 8 - ((group - lastEventGroup).inv() ushr 31)
                     for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                           val eventNode = eventElements[(group shl 3) + slot] as EventNode
                           val chainNode = eventNode as ChainNode
                           val self = chainNode.node
                           val attached = self.isAttached
                           val inactive = FocusStatus.Inactive
                           // A detached event node is sent the inactive status immediately,
                           // without searching for targets.
                           if (!attached) {
                              eventNode.onFocusEvent(inactive)
                           } else {
                              // Find the focus targets that feed this event node and note whether any of them changed.
                              var needsEvent = true
                              // These track, for one event node, whether it needs an event of its
                              // own, the last target seen, and whether more than one target was
                              // found.
                              var lastTarget: TargetNode? = null
                              var stack: NodeVector? = null
                              var multipleTargets = false
                              var current: ChainNode? = self
                              while (current != null) {
                                 if (current is TargetNode) {
                                    val target = current
                                    if (lastTarget != null) {
                                       multipleTargets = true
                                    }
                                    // If a target found here was collected in the first phase, it
                                    // is recorded in changedTargets and this node's own event is
                                    // suppressed, leaving notification to the target phase.
                                    if (targetNodes.contains(target)) {
                                       changedTargets.add(target)
                                       needsEvent = false
                                    }
                                    lastTarget = target
                                 } else if ((current.kindSet and 0x400) != 0 && current is DelegateHost) {
                                    var delegate = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                       if ((delegate.kindSet and 0x400) != 0) {
                                          if (++matches == 1) {
                                             current = delegate
                                          } else {
                                             if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                             }
                                             if (current != null) {
                                                stack.add(current)
                                                current = null
                                             }
                                             stack.add(delegate)
                                          }
                                       }
                                       delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                       continue
                                    }
                                 }
                                 current = NodeWalker.pop(stack)
                              }
                              // The child search mirrors the first phase, but here each target
                              // found also updates lastTarget, multipleTargets and needsEvent.
                              val parent = chainNode.node
                              if (!parent.isAttached) {
                                 throw IllegalStateException("visitChildren called on an unattached node")
                              }
                              val branches = NodeVector(arrayOfNulls<ChainNode>(16))
                              val firstChild = parent.child
                              if (firstChild == null) {
                                 NodeWalker.pushChildren(branches, parent)
                              } else {
                                 branches.add(firstChild)
                              }
                              while (branches.isNotEmpty()) {
                                 val popped = branches.removeAt(branches.size - 1) as ChainNode
                                 if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                    NodeWalker.pushChildren(branches, popped)
                                 } else {
                                    var branch: ChainNode? = popped
                                    while (branch != null) {
                                       if ((branch.kindSet and 0x400) != 0) {
                                          var branchStack: NodeVector? = null
                                          var visiting: ChainNode? = branch
                                          while (visiting != null) {
                                             if (visiting is TargetNode) {
                                                val target = visiting
                                                if (lastTarget != null) {
                                                   multipleTargets = true
                                                }
                                                if (targetNodes.contains(target)) {
                                                   changedTargets.add(target)
                                                   needsEvent = false
                                                }
                                                lastTarget = target
                                             } else if ((visiting.kindSet and 0x400) != 0 && visiting is DelegateHost) {
                                                var delegate = visiting.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                   if ((delegate.kindSet and 0x400) != 0) {
                                                      if (++matches == 1) {
                                                         visiting = delegate
                                                      } else {
                                                         if (branchStack == null) {
                                                            branchStack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                         }
                                                         if (visiting != null) {
                                                            branchStack.add(visiting)
                                                            visiting = null
                                                         }
                                                         branchStack.add(delegate)
                                                      }
                                                   }
                                                   delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                   continue
                                                }
                                             }
                                             visiting = NodeWalker.pop(branchStack)
                                          }
                                          break
                                       }
                                       branch = branch.child
                                    }
                                 }
                              }
                              // Chooses the status to send. With several targets,
                              // FocusEvents.stateOf combines them; with one, its current state is
                              // used; with none, inactive is sent. For example, a lone target
                              // yields exactly that target's currentState().
                              if (needsEvent) {
                                 eventNode.onFocusEvent(
                                    if (multipleTargets) FocusEvents.stateOf(eventNode)
                                    else if (lastTarget != null) lastTarget.currentState()
                                    else inactive
                                 )
                              }
                           }
                        }
                        slots = slots shr 8
                     }
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == lastEventGroup) {
                     break
                  }
                  group++
               }
            }
            // Cleared only after every event node has been resolved against targetNodes, which
            // must still be full at that point.
            eventNodes.clear()
            val targetElements = targetNodes.elements
            val targetMetadata = targetNodes.metadata
            val lastTargetGroup = targetMetadata.size - 2
            if (lastTargetGroup >= 0) {
               var group = 0
               while (true) {
                  var slots = targetMetadata[group]
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                     val slotCount = 8 - ((group - lastTargetGroup).inv() ushr 31)
                     for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                           val target = targetElements[(group shl 3) + slot] as TargetNode
                           // Detached targets are neither refreshed nor notified.
                           if (target.isAttached) {
                              val previousState = target.currentState()
                              // The state is read before and after refreshState so that a change
                              // made by the refresh can be detected.
                              target.refreshState()
                              // Notifies when the refresh changed the state, or when the event
                              // phase suppressed an event on this target's behalf, so such targets
                              // still notify even if their state did not change.
                              if (previousState != target.currentState() || changedTargets.contains(target)) {
                                 FocusEvents.notifyChanged(target)
                              }
                           }
                        }
                        slots = slots shr 8
                     }
                     if (slotCount != 8) {
                        break
                     }
                  }
                  if (group == lastTargetGroup) {
                     break
                  }
                  group++
               }
            }
            // Both sets are emptied before the callback, so the callback sees an empty target set.
            targetNodes.clear()
            changedTargets.clear()
            // Runs after all three phases and clears, so it observes the completed invalidation.
            invalidation.onInvalidated.invoke()
            // Any properties, event or target node added after its set was cleared, for example by
            // onFocusEvent, notifyChanged or the callback above, makes these checks throw.
            if (!propertiesNodes.isEmpty()) {
               Failures.throwIllegalState("Unprocessed FocusProperties nodes")
            }
            if (!eventNodes.isEmpty()) {
               Failures.throwIllegalState("Unprocessed FocusEvent nodes")
            }
            if (!targetNodes.isEmpty()) {
               Failures.throwIllegalState("Unprocessed FocusTarget nodes")
            }
         }
         26 -> {
            val focusNode = this.receiver as androidx.compose.ui.focus.b_2
            // The receiver's c is invoked only when f's current state is Inactive; in any other
            // state the call does nothing.
            if (focusNode.f.currentState() == FocusStatus.Inactive) {
               focusNode.c.invoke()
            }
         }
         else -> {
            (this.receiver as MainController).reload()
         }
      }
   }

   companion object {
      /**
       * Only kinds 13, 14 and 15 have distinct names; every other kind, including budget and sheet
       * kinds, reports "discoverProvider".
       */
      private fun referenceName(kind: Int): String = when (kind) {
         13 -> "clearByok"
         14 -> "testAiProvider"
         15 -> "saveByok"
         else -> "discoverProvider"
      }

      /**
       * Each entry is a JVM method descriptor for a method with no parameters returning void,
       * matching its entry in referenceName.
       */
      private fun referenceSignature(kind: Int): String = when (kind) {
         13 -> "clearByok()V"
         14 -> "testAiProvider()V"
         15 -> "saveByok()V"
         else -> "discoverProvider()V"
      }
   }
}
